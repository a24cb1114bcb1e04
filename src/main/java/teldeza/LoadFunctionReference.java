package teldeza;

/**
 * Function reference to loadFunction. The arity of 2 passed to super counts both the receiver and
 * the argument.
 */
public final class LoadFunctionReference extends Gm0 implements sm0 {
    public static final LoadFunctionReference INSTANCE = new LoadFunctionReference();

    public LoadFunctionReference() {
        super(2);
    }

    @Override
    public final String b() {
        return "loadFunction";
    }

    @Override
    public final qn0 f() {
        return ServiceLocator.getKotlinClass(Kz0.class);
    }

    @Override
    public final String g() {
        // The JVM signature must name the same method that b() returns.
        return "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;";
    }

    @Override
    public Object n(Object receiver, Object argument) {
        Kz0 deserializer = (Kz0) receiver;
        dw0 function = (dw0) argument;
        Im0.e(deserializer, "p1");
        Im0.e(function, "p2");
        return deserializer.i(function);
    }
}
