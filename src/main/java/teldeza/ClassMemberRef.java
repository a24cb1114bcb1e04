/*
 * Reference to a class member, described by arity, container, name, signature and flags; the
 * shorter constructor passes the NoReceiver marker instead of a receiver.
 */
package teldeza;

public class ClassMemberRef extends Gm0 {
    public ClassMemberRef(int arity, Class container, String name, String signature, int flags) {
        super(arity, ReflectiveReference.NoReceiver.INSTANCE, container, name, signature, flags);
    }

    public ClassMemberRef(int arity, Object receiver, Class container, String name, String signature, int flags) {
        super(arity, receiver, container, name, signature, flags);
    }
}
