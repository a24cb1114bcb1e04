/*
 * Emits the sync state for the given action once, then re-emits it on a timer while the action is
 * Sync; since mode never changes, that loop runs until the coroutine is cancelled.
 */
package teldeza

import kotlinx.coroutines.delay
import teldeza.SyncStateManager as SyncTriggers

class GroupTimerJob(
    private val triggers: SyncTriggers,
    private val mode: SyncTriggers.SyncAction,
) {
    suspend fun run() {
        triggers.logger.log("Emitting lights value: ${triggers.toState(mode)}")
        triggers.events.emit(triggers.toState(mode))

        while (mode == SyncTriggers.SyncAction.Sync) {
            val isInteractive = triggers.connectionTriggers.value.let {
                // The fast interval applies only when no activity is active, notifications are
                // enabled and the fast timer setting is on.
                !it.activityActive && it.notificationEnabled && triggers.settingsManager.useFastTimer()
            }
            val interval =
                if (isInteractive) triggers.settingsManager.fastIntervalSeconds() else triggers.settingsManager.intervalSeconds()
            // Intervals are in seconds, so 5 becomes a 5000 ms delay.
            delay(interval * 1000L)
            triggers.logger.log("Emitting lights value: ${triggers.toState(mode)}")
            triggers.events.emit(triggers.toState(mode))
        }
    }
}
