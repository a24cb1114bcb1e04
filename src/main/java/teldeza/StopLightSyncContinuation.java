/*
 * Holds the suspended state of StopLightSyncUseCase.invoke between suspension points. Its fields
 * keep the pending input and result and the saved bridgeId and lightIds, and resuming hands this
 * same object back to invoke.
 */
package teldeza;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
	c = "app.fenlalia.domain.interactors.StopLightSynchronization",
	f = "StopLightSynchronization.kt",
	l = {19, 22, 26},
	m = "invoke"
)
public final class StopLightSyncContinuation extends ContinuationImpl {
   public Object input;
   public Object result;
   public int labelBits;
   public Object bridgeId;
   public Object lightIds;

   public final StopLightSyncUseCase syncUseCase;

   public StopLightSyncContinuation(StopLightSyncUseCase syncUseCase, Continuation<? super StopLightSyncContinuation> continuation) {
      super((Continuation) continuation);
      this.syncUseCase = syncUseCase;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.input = value;
      // Sets the top bit of labelBits before re-entering invoke, which receives this continuation
      // so it can continue from its saved state.
      this.labelBits |= Integer.MIN_VALUE;
      return this.syncUseCase.invoke(this);
   }
}
