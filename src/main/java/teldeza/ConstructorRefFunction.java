/*
 * A one-argument function object that turns a reflected Method into a new ConstructorReference. It
 * reports itself under the name <init>, with a signature that takes a Method and returns void, and
 * gives as its owner the ConstructorReference class as found through ServiceLocator.classOwner.
 */
package teldeza;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import java.lang.reflect.Method;

public final class ConstructorRefFunction extends FunctionRef implements Function1 {
    public static final ConstructorRefFunction INSTANCE = new ConstructorRefFunction();

    public ConstructorRefFunction() {
        super(1);
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final DeclarationOwner getOwner() {
        return ServiceLocator.classOwner(ConstructorReference.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Ljava/lang/reflect/Method;)V";
    }

    @Override
    public Object invoke(Object p0) {
        Method method = (Method) p0;
        Intrinsics.checkNotNullParameter(method, "p0");
        return new ConstructorReference(method);
    }
}
