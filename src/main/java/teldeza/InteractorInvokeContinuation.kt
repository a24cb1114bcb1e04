/*
 * Runs an interactor's work within a time limit and publishes its progress to a shared state flow:
 * loading before the work starts, then success or the caught error, or the timeout state when
 * withTimeout throws its timeout exception.
 */
package teldeza

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.TimeoutCancellationException

class InteractorInvokeContinuation(
    val delayMillis: Long,
    val state: MutableStateFlow<InteractorState>,
    val interactor: Interactor,
    val input: Any
) {
    suspend fun run() {
        try {
            withTimeout(delayMillis) {
                state.value = LoadingState
                try {
                    interactor.doWork(input)
                    state.value =  SuccessState
                } catch (throwable: Throwable) {
                    state.value =  ErrorState(throwable)
                }
            }
        } catch (e: TimeoutCancellationException) {
            state.value =  TimeoutState
        }
    }
}
