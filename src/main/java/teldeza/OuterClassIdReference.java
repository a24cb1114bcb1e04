/*
 * A singleton function reference to ClassId.getOuterClassId, usable as a Function1. The name,
 * owner and JVM signature overrides supply its reflection metadata.
 */
package teldeza;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

public final class OuterClassIdReference extends FunctionReference implements Function1 {
    public static final OuterClassIdReference INSTANCE = new OuterClassIdReference();

    public OuterClassIdReference() {
        super(1);
    }

    @Override
    public final String getName() {
        return "getOuterClassId";
    }

    @Override
    public final DeclarationReference getOwner() {
        return Intrinsics2.kotlinClass(ClassId.class);
    }

    @Override
    public final String getSignature() {
        return "getOuterClassId()Lorg/jetbrains/kotlin/name/ClassId;";
    }

    /**
     * Casts the argument to ClassId, throwing ClassCastException for any other type, and rejects
     * null before calling getOuterClassId.
     */
    @Override
    public final Object invoke(Object p1) {
        ClassId classId = (ClassId) p1;
        Intrinsics.checkNotNullParameter(classId, "p0");
        return classId.getOuterClassId();
    }
}
