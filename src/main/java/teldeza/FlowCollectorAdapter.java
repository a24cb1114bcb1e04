/*
 * A Flow that, when collected, produces a channel from the wrapped ChannelFlow and emits all of
 * its elements to the collector, returning the suspension marker or Unit.
 */
package teldeza;

import kotlinx.coroutines.flow.internal.ChannelFlow;
import kotlinx.coroutines.flow.internal.ChannelFlowKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

public final class FlowCollectorAdapter implements Flow {

   public final ChannelFlow flow;

   public FlowCollectorAdapter(ChannelFlow flow) {
      this.flow = flow;
   }

   @Override
   public Object collect(FlowCollector collector, Continuation continuation) {
      Object result = ChannelFlowKt.emitAll(collector, this.flow.produceChannel(), true, continuation);
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Any finished result is replaced with Unit, so callers only ever see COROUTINE_SUSPENDED or
      // Unit.
      if (result != suspended) {
         result = Unit.INSTANCE;
      }
      if (result == suspended) {
         return result;
      }
      return Unit.INSTANCE;
   }
}
