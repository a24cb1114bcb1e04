package teldeza

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Publishes each pending sync action to the bridges' scene syncs, and hands it to a GroupTimerJob
 * for their light and group syncs (again every refresh interval while the action is Sync).
 */
internal class SyncCollector(private val manager: SyncStateManager) : FlowCollector<SyncStateManager.SyncAction> {
    override suspend fun emit(value: SyncStateManager.SyncAction) {
        manager.logger.log("New sync action: $value")
        manager.stateFlow.value = value
        manager.syncJob?.cancel()
        manager.syncJob = manager.scope.launch { GroupTimerJob(manager, value).run() }
        manager.commands.emit(SyncStateManager.toState(manager, value))
    }
}

/** The names GroupTimerJob reads: the sync event of an action, the current triggers, and the refresh intervals of the settings. */
internal fun SyncStateManager.toState(action: SyncStateManager.SyncAction) = SyncStateManager.toState(this, action)
internal val ConnectionTriggers.value get() = triggers
internal val SyncStateManager.settingsManager get() = prefManager
/** The notification's own interval applies while it keeps its rooms and lights synced. */
internal fun AppPreferences.useFastTimer() = isNotificationSyncGroupsLights()
internal fun AppPreferences.fastIntervalSeconds() = getSyncDelayNotification()
internal fun AppPreferences.intervalSeconds() = getSyncDelay()
