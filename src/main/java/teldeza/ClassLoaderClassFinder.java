/*
 * Finds reflected Kotlin class data by loading classes through the supplied ClassLoader. Both
 * lookup entry points turn their input into a binary class name and pass it to findClassByName.
 * findClassByName returns null when the class cannot be loaded or cannot be wrapped as a
 * ReflectKotlinClass. Resource streams are served only for packages under the built-ins package,
 * and they are read through a ResourceCache that each finder creates for itself.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import java.io.InputStream;
import kotlin.text.StringsKt;

public final class ClassLoaderClassFinder implements KotlinClassFinder {
    public final ClassLoader classLoader;
    public final ResourceCache resourceCache;

    public ClassLoaderClassFinder(ClassLoader classLoader) {
        Intrinsics.checkNotNullParameter(classLoader, "classLoader");
        this.classLoader = classLoader;
        this.resourceCache = new ResourceCache();
    }

    @Override
    public KotlinClassFinder.FindResult findByRequest(KotlinClassFile javaClass) {
        String str;
        Intrinsics.checkNotNullParameter(javaClass, "javaClass");
        FqName fqName = javaClass.getFqName();
        if (fqName == null) {
            str = null;
        } else {
            str = fqName.asString();
        }
        // A class with no qualified name cannot be looked up by name, so the request yields null
        // instead of failing.
        if (str == null) {
            return null;
        }
        return findClassByName(str);
    }

    @Override
    public InputStream getResourceStream(FqName packageFqName) {
        Intrinsics.checkNotNullParameter(packageFqName, "packageFqName");
        if (!packageFqName.startsWith(BuiltInNames.BUILT_INS_PACKAGE)) {
            return null;
        }
        return this.resourceCache.get(BuiltInsResources.INSTANCE.getResourcePath(packageFqName));
    }

    @Override
    public KotlinClassFinder.FindResult findByPackage(ClassId classId) {
        Intrinsics.checkNotNullParameter(classId, "classId");
        String relativeClassName = classId.getRelativeClassName().asString();
        Intrinsics.checkNotNullExpressionValue(relativeClassName, "relativeClassName.asString()");
        // Binary names separate nested classes with '$', so a relative name Outer.Inner becomes
        // Outer$Inner. In package a.b the lookup name is then a.b.Outer$Inner, while the root
        // package adds no prefix.
        String replace = StringsKt.replace(relativeClassName, '.', '$', false);
        if (!classId.getPackageFqName().isRoot()) {
            replace = classId.getPackageFqName() + "." + replace;
        }
        return findClassByName(replace);
    }

    public final KotlinClassFinder.FindResult findClassByName(String str) {
        ReflectKotlinClass create;
        Class<?> loadClass = ResultKt.loadClass(this.classLoader, str);
        if (loadClass == null || (create = ReflectKotlinClass.create(loadClass)) == null) {
            return null;
        }
        return new KotlinClassFinder.FindResult.KotlinClass(create, null, 2);
    }
}
