/*
 * Runs a suspending block under a time limit in the calling coroutine's context. A non-positive
 * limit fails at once. Otherwise a TimeoutCoroutine is built, a timeout is scheduled through the
 * context's delay, and the block runs on that coroutine. The block's immediate result then goes
 * through completion. A suspended or pending result returns the suspend marker, a plain value is
 * unboxed, and a failure other than this coroutine's own timeout is rethrown.
 */
package teldeza;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.TimeoutCancellationException;
import kotlin.jvm.internal.TypeIntrinsics;

public final class Timeouts {
    public static final <T> Object withTimeout(long timeMillis, Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> block, Continuation<? super T> frame) {
        try {
            // Zero or a negative limit throws before anything is scheduled, so withTimeout(0,
            // block, frame) never runs block.
            if (timeMillis <= 0L) {
                throw new TimeoutCancellationException("Timed out immediately");
            }
            TimeoutCoroutine coroutine = new TimeoutCoroutine<>(timeMillis, frame);
            TimeoutHandle handle = Coroutines.delayOf(coroutine.q.getContext()).invokeOnTimeout(coroutine.r, coroutine, coroutine.b);
            HandleDisposer disposer = new HandleDisposer(handle);
            int handled = 0;
            coroutine.L(false, true, disposer);
            Object state;
            try {
                TypeIntrinsics.b(block, 2);
                state = ((Function2) block).invoke(coroutine, coroutine);
            } catch (Throwable e) {
                // A throw from the block is wrapped as a failed result, so it follows the same
                // completion path as a returned value.
                state = new CompletedFailure(e, false, 2);
            }
            CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
            if (state != suspended) {
                Object completion = coroutine.e0(state);
                // PENDING means the coroutine has not finished yet, so the caller receives the
                // suspend marker rather than a value.
                if (completion != JobStates.PENDING) {
                    if (completion instanceof CompletedFailure) {
                        Throwable cause = ((CompletedFailure) completion).cause;
                        // Only a timeout raised by this coroutine itself is swallowed here
                        if ((!(cause instanceof TimeoutCancellationException) || ((TimeoutCancellationException) cause).coroutine != coroutine ? 1 : handled) != 0) {
                            throw cause;
                        }
                        if (state instanceof CompletedFailure) {
                            throw ((CompletedFailure) state).cause;
                        }
                    } else {
                        state = JobStates.unbox(completion);
                    }
                } else {
                    state = suspended;
                }
            } else {
                state = suspended;
            }
            if (state == suspended) {
                // Before the suspend marker is returned, this only checks that the caller's frame
                // is non-null.
                Intrinsics.checkNotNullParameter(frame, "frame");
            }
            return state;
        } catch (Throwable thrown) {
            // rethrow throws the caught throwable itself, so its return value is never produced.
            // The throw here only satisfies the method's return type.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so a checked throwable passes out unchanged without a throws
        // clause on callers.
        throw (T) thrown;
    }
}
