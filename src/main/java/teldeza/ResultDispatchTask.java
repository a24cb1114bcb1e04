/*
 * Runnable that delivers a details query result to the given task's listener. It copies the
 * response code and debug message into a new Gy and passes the details alongside.
 */
package teldeza;

public final class ResultDispatchTask implements Runnable {
    public final QuerySkuDetailsTask dispatcher;
    public final DetailsQueryResult request;

    public ResultDispatchTask(QuerySkuDetailsTask querySkuDetailsTask, DetailsQueryResult result) {
        this.dispatcher = querySkuDetailsTask;
        this.request = result;
    }

    @Override
    public final void run() {
        // The listener is read when run executes, not at construction, so it is whatever the task
        // holds at dispatch time.
        DetailsResultListener listener = this.dispatcher.listener;
        Gy result = new Gy();
        result.a = this.request.responseCode;
        result.b = this.request.debugMessage;
        listener.onResult(result, this.request.details);
    }
}
