/*
 * Kotlin function object that casts a descriptor node to a callable declaration and returns its
 * type parameters wrapped by ListUtils.
 */
package teldeza;

import java.util.List;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps a callable descriptor to its type parameters.
 */
public final class TypeParameterExtractor extends Lambda implements Function1 {
    /**
     * One shared instance is enough, since the function keeps no state.
     */
    public static final TypeParameterExtractor INSTANCE = new TypeParameterExtractor();

    @Override
    public Object invoke(Object value) {
        DescriptorNode it = (DescriptorNode) value;
        Intrinsics.checkNotNullParameter(it, "it");
        // The cast throws ClassCastException for a node that is not a CallableDecl.
        List<DescriptorKey> typeParameters = ((CallableDecl) it).getTypeParameters();
        Intrinsics.checkNotNullExpressionValue(typeParameters, "it as CallableDescriptor).typeParameters");
        return ListUtils.wrap(typeParameters);
    }

    public TypeParameterExtractor() {
        // 1 is the arity, matching Function1.
        super(1);
    }
}
