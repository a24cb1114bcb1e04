/*
 * Base for property references that resolve themselves reflectively and read values through the
 * resolved property's getter.
 */
package teldeza;

public abstract class ReflectiveFunctionBase extends AbstractBridgeSource implements ReadableProperty {
    public ReflectiveFunctionBase(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }

    @Override
    public Object call(Object obj) {
        return ((PropertyReferenceImpl) this).getCaller().invoke(obj);
    }

    @Override
    public ReflectedCallable computeReflected() {
        return ServiceLocator.property(this);
    }

    @Override
    public PropertyWithGetter.Getter getCaller() {
        ReflectedCallable reflected = getReflected();
        // A reference whose reflected form is itself has no real property to take a getter from,
        // so it throws instead of recursing.
        if (reflected == this) {
            throw new ReflectionNotSupportedError();
        }
        return ((ReadableProperty) (ReflectedProperty) reflected).getCaller();
    }
}
