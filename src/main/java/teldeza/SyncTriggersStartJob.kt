package teldeza

class SyncTriggersStartJob(
    private val syncTriggers: SyncTriggers,
) {
    /**
     * Returns only when pendingStateFlow completes. Cancel the calling coroutine to stop
     * collecting.
     */
    suspend fun run() {
        syncTriggers.pendingStateFlow.collect(SyncCollector(syncTriggers))
    }
}
