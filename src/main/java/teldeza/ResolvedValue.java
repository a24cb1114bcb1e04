/*
 * Lazy value that already holds its value, so reading it never computes anything.
 */
package teldeza;

import java.io.Serializable;
import kotlin.Lazy;

public final class ResolvedValue<T> implements Lazy<T>, Serializable {
    public final T value;

    public ResolvedValue(T t) {
        this.value = t;
    }

    @Override
    public T getValue() {
        return this.value;
    }

    @Override
    public boolean isInitialized() {
        // Always true, since the value is given in the constructor.
        return true;
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
