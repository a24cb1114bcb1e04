package teldeza;

import javax.inject.Provider;

/**
 * The {@link Provider} which defers a decision on which
 * provider to use unto some arbitrary point in time.
 */
public final class DelegatingProvider<T> implements Provider<T> {

    public Provider<T> delegate;

    @Override
    public T get() {
        // Read once into a local so that the null check and the call see the same delegate.
        final Provider<T> delegate = this.delegate;
        if (delegate != null) {
            return delegate.get();
        }
        // Calling get before delegate is assigned throws.
        throw new IllegalStateException();
    }

}
