/*
 * Runs a suspending action in a coroutine launched in the given scope and keeps only the job from
 * the latest call. Each execute call cancels the previously stored job before launching a
 * ThrottledExecution with the interval and action, so a burst of calls leaves only the last
 * launched job in the field. remainingDelay reports how much of an interval is still left since
 * lastRunMillis.
 */
package teldeza;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import kotlin.Unit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.CancellationException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ActionThrottle {
    public final Logger3 logger;
    public Job job;
    /**
     * Epoch milliseconds of the last recorded run; starting at 0 means no run has been recorded
     * yet.
     */
    public AtomicLong lastRunMillis;
    public final CoroutineScope scope;

    public ActionThrottle(Logger3 logger, CoroutineScope scope) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        this.logger = logger;
        this.scope = scope;
        this.lastRunMillis = new AtomicLong(0L);
    }

    // Time still to wait before the interval since the last run has passed, or 0 if it already has.
    public static final long remainingDelay(ActionThrottle throttle, long interval) {
        // With lastRunMillis at 0, elapsed is the whole current epoch time, so the result is 0.
        // For interval 1000, elapsed 300 gives 700 and elapsed 1200 gives 0.
        long elapsed = System.currentTimeMillis() - throttle.lastRunMillis.get();
        return elapsed >= interval ? 0L : interval - elapsed;
    }

    public final Object execute(long interval, Function1<? super Continuation<? super Unit>, ? extends Object> action) {
        Logger3 logger = this.logger;
        if (logger != null) {
            logger.debug("Executing action");
        }
        Logger3 logger2 = this.logger;
        if (logger2 != null) {
            long id = Thread.currentThread().getId();
            logger2.debug(Intrinsics.stringPlus("Current thread: ", new Long(id)));
        }
        Job job = this.job;
        if (job != null) {
            // A null cause gives a plain cancellation; in kotlinx coroutines this is cooperative,
            // so the old job may still finish a step.
            job.cancel((CancellationException) null);
        }
        this.job = BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ThrottledExecution(this, interval, action, null));
        // Returns without suspending; the launched job runs independently of the caller.
        return Unit.INSTANCE;
    }
}
