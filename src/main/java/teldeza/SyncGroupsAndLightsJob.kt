/*
 * Runs one group-and-light sync through the bridge sync manager and suspends until it finishes.
 */
package teldeza

class SyncGroupsAndLightsJob(private val bridgeSyncManager: HueBridgeSyncManager) {
    suspend fun run() {
        bridgeSyncManager.groupsAndLightsSyncer.sync()
    }
}
