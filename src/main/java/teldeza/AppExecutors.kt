package teldeza

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * Holds the app-wide scope that list adapters launch their work in: on the main thread, after the
 * current event, in the order it was launched (the moves of a drag stay in order).
 */
class AppExecutors(dispatchers: CoroutineDispatchers) {
    @JvmField val scope = CoroutineScope(SupervisorJob() + dispatchers.main)
}
