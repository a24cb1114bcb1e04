/*
 * A singleton two-argument function reference whose invoke calls i on a Kz0 receiver with a dw0
 * argument and returns the result. The methods b, f and g supply the reference's name, its owner
 * class looked up through ServiceLocator, and a JVM-style signature string.
 */
package teldeza;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class LoadFunctionReference extends Gm0 implements Function2 {
    public static final LoadFunctionReference INSTANCE = new LoadFunctionReference();

    public LoadFunctionReference() {
        // The arity 2 passed up matches the two parameters taken by invoke.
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
        return "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;";
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        Kz0 deserializer = (Kz0) receiver;
        dw0 function = (dw0) argument;
        Intrinsics.checkNotNullParameter(deserializer, "p1");
        Intrinsics.checkNotNullParameter(function, "p2");
        return deserializer.i(function);
    }
}
