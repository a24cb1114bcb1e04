/*
 * Holds the suspended state of DeleteUnauthorizedBridges.doWork, so the coroutine can resume at
 * its saved step with the value from its last suspension point.
 */
package teldeza;

@SuspendDebugInfo(c = "app.fenlalia.domain.interactors.DeleteUnauthorizedBridges", f = "DeleteUnauthorizedBridges.kt", l = {18, 20}, m = "doWork")
public final class DeleteUnauthorizedBridgesContinuation extends SuspendContinuationImpl {
    public final DeleteUnauthorizedBridges interactor;
    public Object result;
    public int label;
    public Object firstResult;

    public DeleteUnauthorizedBridgesContinuation(DeleteUnauthorizedBridges interactor, SuspendContinuation<? super DeleteUnauthorizedBridgesContinuation> continuation) {
        super((SuspendContinuation) continuation);
        this.interactor = interactor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells doWork it is being resumed with this continuation
        // rather than called fresh, so it reads result and continues from the saved step.
        this.label |= Integer.MIN_VALUE;
        return this.interactor.doWork(this);
    }
}
