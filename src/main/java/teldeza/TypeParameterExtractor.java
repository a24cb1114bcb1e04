package teldeza;

import java.util.List;

/**
 * Maps a callable descriptor to its type parameters.
 */
public final class TypeParameterExtractor extends LambdaBase implements SingleArgFunction {
    public static final TypeParameterExtractor INSTANCE = new TypeParameterExtractor();

    @Override
    public Object invoke(Object value) {
        // The cast to CallableDecl throws for any descriptor that is not callable.
        DescriptorNode it = (DescriptorNode) value;
        NullChecks.checkParameter(it, "it");
        List<DescriptorKey> typeParameters = ((CallableDecl) it).getTypeParameters();
        NullChecks.checkExpression(typeParameters, "it as CallableDescriptor).typeParameters");
        return ListUtils.wrap(typeParameters);
    }

    public TypeParameterExtractor() {
        // Arity 1 matches the single argument that invoke takes.
        super(1);
    }
}
