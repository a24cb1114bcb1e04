/*
 * A base for property references: invoking one with a receiver returns get(receiver), and the
 * reflected form comes from Intrinsics2.property.
 */
package teldeza;

import kotlin.reflect.KProperty;

public abstract class PropertyReference extends PropertyReferenceBase implements KProperty {
    public PropertyReference() {
    }

    @Override
    public Invocable computeReflected() {
        return Intrinsics2.property(this);
    }

    @Override
    public Object invoke(Object receiver) {
        return get(receiver);
    }

    @Override
    public KProperty.Builder propertyBuilder() {
        Invocable reflected = getReflected();
        // If reflection hands back this same reference, there is no richer reflected property, so
        // ReflectionUnavailableError is thrown instead of returning a builder.
        if (reflected == this) {
            throw new ReflectionUnavailableError();
        }
        return ((KProperty) (ReceiverProperty) reflected).propertyBuilder();
    }

    public PropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
