/*
 * Produces an object by calling a static method reflectively with the target class and an int
 * argument, both supplied by the caller.
 */
package teldeza;

import java.lang.reflect.Method;

public class ReflectiveInvoker2 extends InstanceAllocator {
    public final int argument;
    public final Method method;
    public final Class<?> targetClass;

    public ReflectiveInvoker2(Method method, Class<?> targetClass, int argument) {
        this.method = method;
        this.targetClass = targetClass;
        this.argument = argument;
    }

    @Override
    public Object invoke() {
        try {
            // The null receiver makes this a static call; the int is boxed to fit the Object[]
            // argument array.
            return this.method.invoke((Object) null, new Object[]{this.targetClass, Integer.valueOf(this.argument)});
        } catch (Throwable throwable) {
            // Whatever the call throws propagates unchanged, so an InvocationTargetException
            // reaches the caller still wrapping the method's own exception.
            throw sneakyThrow2(throwable);
        }
    }

    @Override
    public String toString() {
        return this.targetClass.getName();
    }

    // Rethrows the throwable as is, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow2(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
