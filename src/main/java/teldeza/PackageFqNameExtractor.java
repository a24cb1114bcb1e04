/*
 * A reusable one-argument Kotlin function that maps a PackageFragment to its FqName. It holds no
 * state, so the single INSTANCE is shared.
 */
package teldeza;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PackageFqNameExtractor extends Lambda implements Function1 {
    public static final PackageFqNameExtractor INSTANCE = new PackageFqNameExtractor();

    public PackageFqNameExtractor() {
        // The 1 passed to Lambda is the function's arity.
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // An argument that is not a PackageFragment fails this cast with ClassCastException.
        PackageFragment it = (PackageFragment) o;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getFqName();
    }
}
