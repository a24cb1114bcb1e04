/*
 * Abstract PropertyRef that hands receiver, owner class, member name, signature and flags straight
 * to ReferenceBase.
 */
package teldeza;

public abstract class AbstractBridgeSource extends ReferenceBase implements PropertyRef {
    public AbstractBridgeSource(Object receiver, Class ownerClass, String memberName, String signature, int flags) {
        super(receiver, ownerClass, memberName, signature, flags);
    }
}
