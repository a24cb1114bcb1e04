/*
 * Lets a class loader serve as a map key without keeping it alive: the loader is held only through
 * a weak reference, and the hash is its identity hash.
 */
package teldeza;

import java.lang.ref.WeakReference;
import kotlin.jvm.internal.Intrinsics;

public final class ClassLoaderKey {
    public final int identityHash;
    public final WeakReference<ClassLoader> loaderRef;

    public ClassLoaderKey(ClassLoader classLoader) {
        NullChecks.checkParameter(classLoader, "classLoader");
        this.loaderRef = new WeakReference<>(classLoader);
        // The hash is taken up front so it stays fixed after the loader is collected and the
        // reference clears.
        this.identityHash = System.identityHashCode(classLoader);
    }

    @Override
    public boolean equals(Object other) {
        // Compares referents by identity, so two keys whose loaders have both been collected
        // compare equal, as both references return null.
        return (other instanceof ClassLoaderKey) && this.loaderRef.get() == ((ClassLoaderKey) other).loaderRef.get();
    }

    @Override
    public int hashCode() {
        return this.identityHash;
    }

    @Override
    public String toString() {
        ClassLoader loader = this.loaderRef.get();
        String str = null;
        if (loader != null) {
            str = loader.toString();
        }
        // Yields "<null>" once the loader has been collected.
        if (str == null) {
            return "<null>";
        }
        return str;
    }
}
