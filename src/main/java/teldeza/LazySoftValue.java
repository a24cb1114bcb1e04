/*
 * A value cached through a soft reference; the initializer computes it again whenever nothing is
 * cached yet or the garbage collector has cleared the reference.
 */
package teldeza;

import kotlin.jvm.functions.Function0;
import java.lang.ref.SoftReference;

public class LazySoftValue<T> extends Sentinel<T> implements Function0<T> {
    public final Function0<T> initializer;
    
    public volatile SoftReference<Object> softValue;

    public LazySoftValue(T value, Function0<T> initializer) {

        // A null initializer is rejected with IllegalArgumentException before any field is set.
        if (initializer == null) {
            String message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", "initializer", "kotlin/reflect/jvm/internal/ReflectProperties$LazySoftVal", "<init>");
            throw new IllegalArgumentException(message);
        }
        softValue = null;
        this.initializer = initializer;
        if (value != null) {
            // A non-null seed value is cached up front, so the first invoke can skip the
            // initializer.
            softValue = new SoftReference<>(value);
        }
    }

    @Override
    public T invoke() {
        SoftReference<Object> reference = softValue;
        if (reference != null) {
            Object cached = reference.get();    
            
            if (cached != null) {
                return cached == EMPTY ? null : (T) cached;
            }
        }
       
        // No lock is held here, so two threads that miss at the same time can both run the
        // initializer, and the later write replaces the earlier one.
        T computed = initializer.invoke();
        
        // A null result is cached as EMPTY so it is not recomputed
        softValue = new SoftReference<>(computed == null ? EMPTY : computed);
        return computed;
    }
}
