package teldeza

import kotlinx.coroutines.flow.FlowCollector

/** Publishes each pending sync action to the bridges' light and group syncs and scene syncs. */
internal class SyncCollector(private val manager: SyncStateManager) : FlowCollector<SyncStateManager.SyncAction> {
    override suspend fun emit(value: SyncStateManager.SyncAction) {
        manager.logger.log("New sync action: $value")
        manager.stateFlow.value = value
        val state = SyncStateManager.toState(manager, value)
        manager.events.emit(state)
        manager.commands.emit(state)
    }
}
