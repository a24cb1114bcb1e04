/*
 * Resolves a KotlinClassFile by delegating to a DescriptorResolver, which must first be assigned
 * to the public resolver field.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;

public final class ClassResolverHolder implements KotlinClassResolver {
    public DescriptorResolver resolver;

    @Override
    public ClassDescriptor resolve(KotlinClassFile javaClass) {
        Intrinsics.checkNotNullParameter(javaClass, "javaClass");
        DescriptorResolver descriptorResolver = this.resolver;
        if (descriptorResolver != null) {
            return descriptorResolver.resolve(javaClass);
        }
        // Reached when resolver was never set, and throws Kotlin's
        // UninitializedPropertyAccessException naming that field.
        Intrinsics.throwUninitializedPropertyAccessException("resolver");
        throw null;
    }
}
