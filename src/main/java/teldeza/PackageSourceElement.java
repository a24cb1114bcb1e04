/*
 * Source element for a package fragment that always reports the shared empty file marker as its
 * containing file. It prints as the fragment followed by its entry keys.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;

public final class PackageSourceElement implements OwnerClass {
	public final PackageFragment2 packageFragment;

	public PackageSourceElement(PackageFragment2 packageFragment) {
		Intrinsics.checkNotNullParameter(packageFragment, "packageFragment");
		this.packageFragment = packageFragment;
	}

	@Override
	public Marker7 getContainingFile() {
		Marker7 file = Marker7.EMPTY_INSTANCE;
		// Fails here if the shared constant is null at run time.
		Intrinsics.checkNotNullExpressionValue(file, "NO_SOURCE_FILE");
		return file;
	}

	@Override
	public String toString() {
		return this.packageFragment + ": " + this.packageFragment.getEntryMap().keySet();
	}
}
