package teldeza

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/** Holds the app-wide scope that list adapters launch their background work in. */
class AppExecutors(dispatchers: CoroutineDispatchers) {
    @JvmField val scope = CoroutineScope(SupervisorJob() + dispatchers.defaultDispatcher)
}
