/*
 * Forwards each trigger set from the watchdog's provider to its connection manager, with log lines
 * around each update.
 */
package teldeza

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class WatchDogStartCollector(
  private val watchDog: ConnectionManagerWatchDog
) {
  suspend fun start(scope: CoroutineScope) {
    watchDog.triggerProvider.allowedToConnectFlow.collect { triggers ->
      watchDog.logger.log("Sending new triggers to ConnectionManager")
      // A separate launch lets collection continue while an update runs, so updates can overlap.
      scope.launch {
        watchDog.connectionManager.applyUpdate(triggers)
        watchDog.logger.log("New triggers sent to ConnectionManager")
      }
    }
  }

}
