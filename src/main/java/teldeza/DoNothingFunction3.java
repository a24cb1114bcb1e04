package teldeza;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function3;

/**
 * Ignores all three arguments and always returns Unit.INSTANCE; prefer the shared INSTANCE.
 */
public final class DoNothingFunction3 extends Lambda implements Function3 {
    public static final DoNothingFunction3 INSTANCE = new DoNothingFunction3();

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        return Unit.INSTANCE;
    }

    public DoNothingFunction3() {
        super(3);
    }
}
