/*
 * Bundles the resolver components, a type parameter resolver and lazily computed default
 * nullability qualifiers, and builds an AnnotationResolver bound to this context.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

public final class ResolverContext {
    public final ResolverComponents components;
    public final TypeParameterResolver typeParameterResolver;
    public final Lazy<NullabilityQualifiers> delegateForDefaultTypeQualifiers;
    public final AnnotationResolver annotationResolver;
    public final Lazy defaultTypeQualifiers;

    public ResolverContext(ResolverComponents components, TypeParameterResolver typeParameterResolver, Lazy<NullabilityQualifiers> delegateForDefaultTypeQualifiers) {
        Intrinsics.checkNotNullParameter(components, "components");
        Intrinsics.checkNotNullParameter(typeParameterResolver, "typeParameterResolver");
        Intrinsics.checkNotNullParameter(delegateForDefaultTypeQualifiers, "delegateForDefaultTypeQualifiers");
        this.components = components;
        this.typeParameterResolver = typeParameterResolver;
        this.delegateForDefaultTypeQualifiers = delegateForDefaultTypeQualifiers;
        // Both fields hold the same Lazy, so reading either gives the same qualifiers.
        this.defaultTypeQualifiers = delegateForDefaultTypeQualifiers;
        // Created last, after every other field is assigned, because it receives this context.
        this.annotationResolver = new AnnotationResolver(this, typeParameterResolver);
    }

    /**
     * The first call forces the Lazy; later calls return its value.
     */
    public final NullabilityQualifiers getDefaultTypeQualifiers() {
        return (NullabilityQualifiers) this.defaultTypeQualifiers.getValue();
    }
}
