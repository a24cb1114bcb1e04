/*
 * Answers package queries by scanning a fixed collection of package fragments. For each call it
 * compares every fragment's FqName with the requested one. Listing subpackages maps each fragment
 * to its FqName with PackageFqNameExtractor and keeps the names whose direct parent is the
 * requested package, using SubPackageFilter.
 */
package teldeza;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * 为一组 [PackageFragment] 实例提供按包名查找的功能
 */
public final class CollectionPackageFragmentProvider implements PackageFragmentProvider {

    /**
     * The constructor stores the caller's collection reference through a cast, so later changes to
     * that collection affect the lookups.
     */
    public final Collection<PackageFragment> packageFragments;

    /**
     * @param packageFragments 可以返回类的包的列表
     */
    public CollectionPackageFragmentProvider(Collection<? extends PackageFragment> packageFragments) {
        Intrinsics.checkNotNullParameter(packageFragments, "packageFragments");
        this.packageFragments = (Collection<PackageFragment>) packageFragments;
    }

    @Override
    public List<PackageFragment> getPackageFragments(FqName fqName) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        // A new list is built on each call. It is empty when no fragment has the name, and it
        // keeps every matching fragment in iteration order.
        List<PackageFragment> result = new ArrayList<>();
        for (PackageFragment packageFragment : this.packageFragments) {
            if (Intrinsics.areEqual(packageFragment.getFqName(), fqName)) {
                result.add(packageFragment);
            }
        }
        return result;
    }

    @Override
    public void addPackageFragmentsTo(FqName fqName, Collection<PackageFragment> packageFragments) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        Intrinsics.checkNotNullParameter(packageFragments, "packageFragments");
        Iterator<PackageFragment> iterator = this.packageFragments.iterator();
        while (iterator.hasNext()) {
            PackageFragment packageFragment = iterator.next();
            if (Intrinsics.areEqual(packageFragment.getFqName(), fqName)) {
                packageFragments.add(packageFragment);
            }
        }
    }

    @Override
    public Collection<FqName> getSubPackagesOf(FqName fqName, Function1<? super ArgumentKey, Boolean> nameFilter) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        Intrinsics.checkNotNullParameter(nameFilter, "nameFilter");
        // Only direct children are returned, because SubPackageFilter compares each name's parent
        // with fqName. The nameFilter argument is checked for null but is not applied to the
        // names.
        return Sequences.toList(Sequences.filter(Sequences.map(CollectionsKt.asSequence(this.packageFragments), PackageFqNameExtractor.INSTANCE), new SubPackageFilter(fqName)));
    }
}
