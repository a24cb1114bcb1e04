/*
 * Base for a package fragment that keeps the storage manager it was built with and leaves the
 * member scope to subclasses.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractPackageFragmentDescriptor extends PackageFragmentBase {
    public final StorageManager storageManager;

    public AbstractPackageFragmentDescriptor(FqName fqName, StorageManager storageManager, Descriptor2 module) {
        // The superclass receives module and fqName before they are null-checked, so a null there
        // may fail inside the superclass first.
        super(module, fqName);
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        Intrinsics.checkNotNullParameter(storageManager, "storageManager");
        Intrinsics.checkNotNullParameter(module, "module");
        this.storageManager = storageManager;
    }

    public abstract MemberScope getMemberScope();
}
