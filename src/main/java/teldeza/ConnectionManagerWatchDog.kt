package teldeza

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/** Keeps the connection manager informed of the connection triggers (see WatchDogStartCollector). */
class ConnectionManagerWatchDog(
    val connectionManager: LocalDataStore,
    val triggerProvider: ConnectionTriggers,
    val logger: Logger3,
    dispatchers: CoroutineDispatchers
) {
    val scope = CoroutineScope(SupervisorJob() + dispatchers.io)
}
