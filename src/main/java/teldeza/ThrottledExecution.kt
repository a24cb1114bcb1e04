package teldeza

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Waits until the throttle's interval since its last run has passed, then runs the action. */
class ThrottledExecution(
    private val throttle: ActionThrottle,
    private val interval: Long,
    private val action: Function1<Continuation<Unit>, Any?>,
    continuation: Continuation<*>?
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(ActionThrottle.remainingDelay(throttle, interval))
        throttle.lastRunMillis.set(System.currentTimeMillis())
        @Suppress("UNCHECKED_CAST")
        (action as suspend () -> Unit)()
    }
}
