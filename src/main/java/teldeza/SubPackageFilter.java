/*
 * A one-argument predicate that keeps FqNames lying directly inside the package given to the
 * constructor.
 */
package teldeza;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SubPackageFilter extends Lambda implements Function1 {
    public final FqName fqName;

    public SubPackageFilter(FqName fqName) {
        super(1);
        this.fqName = fqName;
    }

    @Override
    public Object invoke(Object o) {
        FqName it = (FqName) o;
        Intrinsics.checkNotNullParameter(it, "it");
        // The root check runs first, so parent() is called only on non-root names. For example,
        // with fqName a.b the name a.b.c passes, but a.b.c.d and a.b do not.
        return !it.isRoot() && Intrinsics.areEqual(it.parent(), this.fqName);
    }
}
