/*
 * Feeds every pending sync state into a SyncCollector built on the same manager.
 */
package teldeza

import kotlinx.coroutines.InternalCoroutinesApi

class SyncTriggersStartJob(
    private val syncTriggers: SyncStateManager,
) {
    @OptIn(InternalCoroutinesApi::class)
    suspend fun run() {
        syncTriggers.pendingStateFlow.collect(SyncCollector(syncTriggers))
    }
}
