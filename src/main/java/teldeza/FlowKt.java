/*
 * Holds emitReference, the shared emit function, after confirming at class load that it takes
 * three arguments.
 */
package teldeza;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

public final class FlowKt {

   public static final TriFunction<FlowCollector<Object>, Object, Continuation<? super Unit>, Object> emitReference;

   static {
      EmitFunctionReference fn = EmitFunctionReference.INSTANCE;
      ContractChecks.checkArity(fn, 3);
      emitReference = (TriFunction) fn;
   }
}
