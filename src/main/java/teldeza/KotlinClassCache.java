/*
 * Holds a concurrent map from Kw0 keys to cached class entries, together with the resolver and
 * class finder it was built with. Both dependencies are null-checked at construction, and the map
 * starts empty and allows concurrent access.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import java.util.concurrent.ConcurrentHashMap;

public final class KotlinClassCache {
    public final ConcurrentHashMap<Kw0, CachedClassEntry> classCache = new ConcurrentHashMap<>();
    public final ClassLoaderClassFinder kotlinClassFinder;
    public final ClassResolver resolver;

    public KotlinClassCache(ClassResolver resolver, ClassLoaderClassFinder classLoaderClassFinder) {
        Intrinsics.checkNotNullParameter(resolver, "resolver");
        Intrinsics.checkNotNullParameter(classLoaderClassFinder, "kotlinClassFinder");
        this.resolver = resolver;
        this.kotlinClassFinder = classLoaderClassFinder;
    }
}
