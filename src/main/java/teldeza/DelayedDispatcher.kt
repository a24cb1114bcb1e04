/*
 * Gives dispatchers delayed scheduling by passing the delay, runnable and context straight to
 * Coroutines.invokeAfterDelay and returning its handle.
 */
package teldeza

import kotlin.coroutines.CoroutineContext

public abstract class DelayedDispatcher : DispatcherBase(), DelaySupport {

    override fun scheduleDelayed(delay: Long, runnable: Runnable, coroutineContext: CoroutineContext): DispatchedHandle {
        return Coroutines.invokeAfterDelay(delay, runnable, coroutineContext)
    }
}
