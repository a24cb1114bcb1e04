/*
 * Extends PackageFragmentLookup with a callback that takes a qualified name and a collection of
 * package fragments.
 */
package teldeza;

import java.util.Collection;

public interface PackageFragmentProvider extends PackageFragmentLookup {
  void onPackageFragments(FqName fqName,
      Collection<PackageFragment> packageFragments);
}
