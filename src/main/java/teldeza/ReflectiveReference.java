/*
 * Serializable base for a callable reference that holds its receiver, owner class, member name and
 * signature, and resolves the reflective object it names lazily. getReflected caches what the
 * subclass's computeReflected returns. The no-argument constructor makes a reference with no
 * owner, name or signature, using the shared NO_RECEIVER sentinel as receiver.
 */
package teldeza;

import java.io.Serializable;

public abstract class ReflectiveReference implements Invocable, Serializable {
    public static final int NO_ARITY;
    /**
     * Transient, so a deserialized reference starts with an empty cache and computes the reflected
     * object again.
     */
    public transient Invocable cachedReflection;
    public final Class ownerClass;
    public final Object receiver;
    public final String memberName;
    public final String signature;
    public final boolean isTopLevel;

    static {
        NO_ARITY = 0;
    }

    /**
     * A dedicated sentinel, so a missing receiver can be told apart from a receiver that is null.
     */
    public static class NoReceiver implements Serializable {
        public static final NoReceiver NO_RECEIVER = new NoReceiver();
    }

    public ReflectiveReference() {
        this.receiver = NoReceiver.NO_RECEIVER;
        this.ownerClass = null;
        this.memberName = null;
        this.signature = null;
        this.isTopLevel = false;
    }

    @Override
    public String getName() {
        return this.memberName;
    }

    public Invocable getReflected() {
        Invocable invocableComputeReflected = this.cachedReflection;
        // No locking: concurrent first calls may each compute, and the last write stays in the
        // cache.
        if (invocableComputeReflected != null) {
            return invocableComputeReflected;
        }
        Invocable invocableComputeReflected2 = computeReflected();
        this.cachedReflection = invocableComputeReflected2;
        return invocableComputeReflected2;
    }

    public abstract Invocable computeReflected();

    public DeclarationReference getOwnerKotlinClass() {
        Class cls = this.ownerClass;
        if (cls == null) {
            return null;
        }
        // Top-level members map to a package reference for the owner class, class members to a
        // class reference; a reference without an owner gives null.
        return this.isTopLevel ? ServiceLocator.instance.getOrCreateKotlinPackage(cls, "") : ServiceLocator.getClassReference(cls);
    }

    public String getSignature() {
        return this.signature;
    }

    public ReflectiveReference(Object obj, Class cls, String str, String str2, boolean z) {
        this.receiver = obj;
        this.ownerClass = cls;
        this.memberName = str;
        this.signature = str2;
        this.isTopLevel = z;
    }
}
