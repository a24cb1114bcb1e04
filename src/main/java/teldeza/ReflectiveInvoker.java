/*
 * Runs a fixed Method on a fixed receiver with targetClass as its only argument and passes any
 * failure straight up unchanged; toString shows the target class name.
 */
package teldeza;

import java.lang.reflect.Method;

public class ReflectiveInvoker extends AbstractInvoker {
   public final Method method;
   public final Object receiver;
   public final Class targetClass;

   public ReflectiveInvoker(Method method, Object receiver, Class targetClass) {
      super();
      this.method = method;
      this.receiver = receiver;
      this.targetClass = targetClass;
   }

   @Override
   public Object call() {
      try {
         // An exception from the invoked method arrives wrapped in InvocationTargetException, and
         // that wrapper is what gets rethrown.
         return this.method.invoke(receiver, targetClass);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public String toString() {
      return targetClass.getName();
   }

   // Rethrows any throwable without wrapping it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
