/*
 * Holds the suspended state of the executeForId coroutine so that the coroutine can be resumed.
 * invokeSuspend stores the resumed result, marks the label, and calls executeForId again with this
 * continuation so that it carries on from its suspension point.
 */
package teldeza;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "app.fenlalia.data.repositories.NetworkExecutorKt", f = "NetworkExecutor.kt", l = {73}, m = "executeForId")
public final class ExecuteForIdContinuation<NT> extends ContinuationImpl {
    public Object result;
    public int label;

    public ExecuteForIdContinuation(Continuation<? super ExecuteForIdContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resumption, so executeForId reuses this
        // continuation instead of creating a new one.
        this.label |= Integer.MIN_VALUE;
        return HueExtensionsKt.executeForId((long) 0, null, null, null, null, null, (Continuation) this);
    }
}
