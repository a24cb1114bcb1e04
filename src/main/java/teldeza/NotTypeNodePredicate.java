package teldeza;

public final class NotTypeNodePredicate extends LambdaBase implements UnaryFunction {
    public static final NotTypeNodePredicate INSTANCE = new NotTypeNodePredicate();

    public NotTypeNodePredicate() {
        super(1);
    }

    /**
     * Returns true for any node that is not a TypeNode. A non-DescriptorNode argument fails the
     * cast, and a null argument fails the parameter check.
     */
    @Override
    public Object invoke(Object obj) {
        DescriptorNode node = (DescriptorNode) obj;
        NullChecks.checkParameter(node, "it");
        return !(node instanceof TypeNode);
    }
}
