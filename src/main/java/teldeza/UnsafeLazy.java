/*
 * Computes a value on the first getValue call and caches it without any synchronization, so
 * concurrent first calls may each run the initializer. UNINITIALIZED_VALUE marks the empty state,
 * which lets null be cached as a real value.
 */
package teldeza;

import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;
import kotlin.Lazy;

public final class UnsafeLazy<T> implements Lazy<T>, Serializable {
    public Function0<? extends T> initializer;
    public Object value;

    public UnsafeLazy(Function0<? extends T> initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.initializer = initializer;
        this.value = UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public T getValue() {
        if (value == UNINITIALIZED_VALUE.INSTANCE) {
            Function0<? extends T> initializer = this.initializer;
            Intrinsics.checkNotNull(initializer);
            value = initializer.invoke();
            // The initializer is dropped after use so that whatever it captures can be released.
            // It cannot run again because value has already been set.
            this.initializer = null;
        }
        return (T)value;
    }

    @Override
    public boolean isInitialized() {
        return value != UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public String toString() {
        // Reports the cached value only once it exists. Before that it returns a fixed message and
        // does not trigger initialization.
        return value != UNINITIALIZED_VALUE.INSTANCE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
