/*
 * Holds two annotation qualifiers for enhanced nullability and mutability, built once at class
 * load from the JvmAnnotationNames names. It also provides a helper that wraps a value in an
 * EnhancementResult.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;

public final class TypeQualifiers {
    public static final TypeQualifierAnnotation nullabilityQualifier;
    public static final TypeQualifierAnnotation mutabilityQualifier;

    static {
        FqName fqName = JvmAnnotationNames.ENHANCED_NULLABILITY_ANNOTATION;
        Intrinsics.checkNotNullExpressionValue(fqName, "ENHANCED_NULLABILITY_ANNOTATION");
        nullabilityQualifier = new TypeQualifierAnnotation(fqName);
        FqName fqName2 = JvmAnnotationNames.ENHANCED_MUTABILITY_ANNOTATION;
        Intrinsics.checkNotNullExpressionValue(fqName2, "ENHANCED_MUTABILITY_ANNOTATION");
        mutabilityQualifier = new TypeQualifierAnnotation(fqName2);
    }

    public static final <T> EnhancementResult<T> wrap(T t) {
        // Pairs the value with null as EnhancementResult's second argument.
        return new EnhancementResult<>(t, null);
    }
}
