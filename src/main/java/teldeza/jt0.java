/*
 * A shared predicate instance. p() casts its argument to lq0, which throws ClassCastException for
 * any other type. It returns true only when Oo0.B accepts the descriptor and Ly0.b, given an Os0
 * built from the same descriptor, returns a non-null result.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;

public final class jt0 extends Jm0 implements om0 {
    public static final jt0 b = new jt0();

    @Override
    public Object p(Object obj) {
        wp0 descriptor = (wp0) obj;
        Intrinsics.checkNotNullParameter(descriptor, "it");
        Ps0 emptyScope = Ps0.m;
        lq0 functionDescriptor = (lq0) descriptor;
        Intrinsics.checkNotNullParameter(functionDescriptor, "functionDescriptor");
        return Oo0.B(functionDescriptor) && Ly0.b(functionDescriptor, false, new Os0(functionDescriptor), 1) != null;
    }

    public jt0() {
        super(1);
    }
}
