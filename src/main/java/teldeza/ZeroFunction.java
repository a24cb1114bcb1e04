/*
 * Single-instance function that ignores its ClassId argument and always returns 0.
 */
package teldeza;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ZeroFunction extends Lambda implements Function1 {
    public static final ZeroFunction instance = new ZeroFunction();

    @Override
    public Object invoke(Object it) {
        // A null argument throws here, and an argument that is not a ClassId fails earlier at the
        // cast.
        Intrinsics.checkNotNullParameter((ClassId) it, "it");
        return 0;
    }

    public ZeroFunction() {
        super(1);
    }
}
