package teldeza;

public class PropertyGetter extends PropertyReference {
    /**
     * declarationReference must also be a ClassContainer, or the cast below throws
     * ClassCastException.
     */
    public PropertyGetter(DeclarationReference declarationReference, String name, String signature) {
        // The last argument flags whether the owner is not an ExtensionDeclaration
        super(ReflectiveReference.NoReceiver.NO_RECEIVER, ((ClassContainer) declarationReference).getJClass(), name, signature, !(declarationReference instanceof ExtensionDeclaration) ? 1 : 0);
    }

    @Override
    public Object get(Object receiver) {
        // No receiver is bound, so the caller passes the receiver on every call.
        return getGetter().call(receiver);
    }
}
