package teldeza

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

/**
 * What a bridge's sync manager listens to: light and group sync actions in eventsFlow, scene sync
 * actions in commandsFlow, run in scope. SyncStateManager provides them.
 */
interface SyncTriggers {
    val scope: CoroutineScope
    val eventsFlow: SharedFlow<SyncAction>
    val commandsFlow: SharedFlow<SyncAction>
}
