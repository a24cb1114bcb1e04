package teldeza;

import android.support.annotation.Nullable;

import java.util.concurrent.Executor;

/**
 * A task completion listener that dispatches its execution to an executor.
 *
 * @param <ResultT> the type of task result this listener was attached to.
 */
public final class CompletionDispatcher<ResultT> implements TaskListener<ResultT> {
    public final Executor executor;

    public final Object lock = new Object();

    @Nullable
    public final CompletionCallback<ResultT> listener;

    public CompletionDispatcher(Executor executor, CompletionCallback<ResultT> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(PendingTask<ResultT> task) {
        // A null listener drops the completion without using the executor. The executor call stays
        // outside the lock, so the callback never runs while the lock is held.
        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }
        executor.execute(new ResultDispatcher(this, task));
    }
}
