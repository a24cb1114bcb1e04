/*
 * A scope coroutine that, when run, cancels itself with a TimeoutCancellationException naming the
 * limit in milliseconds. It can therefore be scheduled as a Runnable to end a block at its
 * deadline. Its debug name includes the limit.
 */
package teldeza;

import kotlinx.coroutines.TimeoutCancellationException;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.internal.ScopeCoroutine;

public final class TimeoutCoroutine<U, T extends U> extends ScopeCoroutine<T> implements Runnable {

	public final long timeMillis;

	public TimeoutCoroutine(long j, Continuation<? super U> completion) {
		super(completion.getContext(), completion);
		this.timeMillis = j;
	}

	@Override
	public String nameString$kotlinx_coroutines_core() {
		return new StringBuilder().append(super.nameString$kotlinx_coroutines_core()).append("(timeMillis=").append(this.timeMillis).append(')').toString();
	}

	@Override
	public void run() {
		long j = this.timeMillis;
		// A limit of 500 gives "Timed out waiting for 500 ms", and the exception carries this
		// coroutine.
		cancelCoroutine(new TimeoutCancellationException("Timed out waiting for " + j + " ms", this));
	}

}
