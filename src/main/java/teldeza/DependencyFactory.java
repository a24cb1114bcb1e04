/*
 * Provider whose get builds a new Dependency on every call, with one shared factory in
 * Holder.INSTANCE.
 */
package teldeza;

import javax.inject.Provider;

public final class DependencyFactory implements Provider {

    public static final class Holder {
        public static final DependencyFactory INSTANCE = new DependencyFactory();
    }

    @Override
    public Object get() {
        return new Dependency();
    }
}
