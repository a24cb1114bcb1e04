/*
 * Suspension state for the repository's connect routine: its fields keep the local values that
 * must survive each suspension, and label records where to resume.
 */
package teldeza;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "app.fenlalia.data.repositories.bridges.BridgeRepository",
   f = "BridgeRepository.kt",
   l = {293, 298, 304, 312, 337},
   m = "tryConnect"
)
public final class TryConnectContinuation extends ContinuationImpl {
   public Object capturedObject;
   public Object capturedValue;
   public long state;
   public int timeoutMillis;
   public int retryIndex;
   public int attemptIndex;
   public Object result;
   public int label;
   public final BridgeRepository repository;

   public TryConnectContinuation(BridgeRepository repository, Continuation<? super TryConnectContinuation> continuation) {
      super((Continuation) continuation);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label marks the call as a resume, so connectToBridge continues
      // from the saved fields instead of starting again.
      this.label |= Integer.MIN_VALUE;
      return BridgeRepository.connectToBridge(this.repository, 0L, 0, this);
   }
}
