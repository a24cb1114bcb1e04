/*
 * Chooses one ReflectionFactoryImpl when the class is initialized and forwards class lookups and
 * mutable property reference conversions to it.
 */
package teldeza;

public class ServiceLocator {

    public static final ReflectionFactoryImpl factory;

    static {
        ReflectionFactoryImpl reflectionFactory = null;
        // Uses the reflection implementation when it is present, otherwise the default one.
        try {
            reflectionFactory = (ReflectionFactoryImpl) Class.forName("hue-control.oo0").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException e) {
        } catch (IllegalAccessException e2) {
        }

        // factory is final and set only here, and every static method reads it, so the choice
        // cannot change after initialization.
        factory = reflectionFactory != null ? reflectionFactory : new ReflectionFactoryImpl();
    }

    public static ExtensionDeclaration declarationFor(Class type) {
        return factory.createKotlinClass(type);
    }

    public static MutableProperty1 mutableProperty1(ReflectiveFunctionBase mutablePropertyReference0) {
        return factory.asMutableProperty1(mutablePropertyReference0);
    }

    public static MutableProperty2 mutableProperty2(PropertyReference mutablePropertyReference2) {
        return factory.asMutableProperty2(mutablePropertyReference2);
    }

    /**
     * One zero-length array instance is shared by all readers.
     */
    public static final ExtensionDeclaration[] EMPTY_DECLARATIONS = new ExtensionDeclaration[0];
}
