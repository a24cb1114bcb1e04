/*
 * Answers package queries by asking each provider in list order and merging their answers.
 * getPackageFragments and collectPackageFragments both pass a target collection to
 * Utils.addPackageFragments for each provider in turn. The first builds its own list and returns a
 * copy; the second writes straight into the caller's collection. getSubPackagesOf joins every
 * provider's names into one set. The constructor stores the given list itself, so later changes to
 * that list change what is queried.
 */
package teldeza;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

public final class CompositePackageProvider implements PackageFragmentProviderOptimized {

    public final List<PackageProvider> providers;

    public CompositePackageProvider(List<? extends PackageProvider> providers) {
        Intrinsics.checkNotNullParameter(providers, "providers");
        this.providers = (List<PackageProvider>) providers;
        // The sizes are computed but not used
        providers.size();
        CollectionsKt.toSet(providers).size();
    }

    @Override
    public List<PackageFragment> getPackageFragments(FqName fqName) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        ArrayList<PackageFragment> arrayList = new ArrayList<>();
        for (PackageProvider it : this.providers) {
            Utils.addPackageFragments(it, fqName, arrayList);
        }
        // Returning a copy means callers never hold the list that was filled during the loop.
        return CollectionsKt.toList(arrayList);
    }

    @Override
    public void collectPackageFragments(FqName fqName, Collection<PackageFragment> packageFragments) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        Intrinsics.checkNotNullParameter(packageFragments, "packageFragments");
        for (PackageProvider it : this.providers) {
            Utils.addPackageFragments(it, fqName, packageFragments);
        }
    }

    @Override
    public Collection<FqName> getSubPackagesOf(FqName fqName, Function1<? super ArgumentKey, Boolean> nameFilter) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        Intrinsics.checkNotNullParameter(nameFilter, "nameFilter");
        HashSet<FqName> allSubpackages = new HashSet<>();
        for (PackageProvider it : this.providers) {
            // A name reported by several providers appears only once, and the HashSet keeps no
            // provider order.
            allSubpackages.addAll(it.getSubPackagesOf(fqName, nameFilter));
        }
        return allSubpackages;
    }
}
