/*
 * Kotlin one-argument function that maps a package FqName to a new LazyPackageFragment built from
 * the held resolver and its module.
 */
package teldeza;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PackageFragmentFactory extends Lambda implements Function1 {
    public final ResolverContext resolver;

    @Override
    public Object invoke(Object obj) {
        FqName fqName = (FqName) obj;
        // A null name throws here; every call creates a fresh fragment.
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        ResolverContext resolver = this.resolver;
        return new LazyPackageFragment(resolver, fqName, resolver.module);
    }

    public PackageFragmentFactory(ResolverContext resolverContext) {
        super(1);
        this.resolver = resolverContext;
    }
}
