package teldeza

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/** Publishes each pending sync action to the bridges' light and group syncs and scene syncs. */
internal class SyncCollector(private val manager: SyncStateManager) : FlowCollector<SyncStateManager.SyncAction> {
    override suspend fun emit(value: SyncStateManager.SyncAction) {
        manager.logger.log("New sync action: $value")
        manager.stateFlow.value = value
        val state = SyncStateManager.toState(manager, value)
        // The light and group sync follows the action: once, or repeated at the interval the settings give (GroupTimerJob).
        manager.syncJob?.cancel()
        manager.syncJob = manager.scope.launch { GroupTimerJob(manager, value).run() }
        manager.commands.emit(state)
    }
}
