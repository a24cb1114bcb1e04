/*
 * A singleton three-argument function that calls emit(value, continuation) on a FlowCollector and
 * returns emit's result unchanged, including a suspension marker.
 */
package teldeza;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

public final class EmitFunctionReference extends FunctionReferenceImpl implements TriFunction {

   public static final EmitFunctionReference INSTANCE = new EmitFunctionReference();

   @Override
   public Object invoke(Object flowCollector, Object value, Object continuation) {
      return ((FlowCollector) flowCollector).emit(value, (Continuation) continuation);
   }

   public EmitFunctionReference() {
      // Gives arity 3, the owner class, the method name and its JVM signature, which the
      // reference's metadata is built from.
      super(3, FlowCollector.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
   }
}
