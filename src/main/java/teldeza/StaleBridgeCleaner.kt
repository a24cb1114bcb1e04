/*
 * Deletes every bridge with no stored auth when this save use case runs its work.
 */
package teldeza

import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

class StaleBridgeCleaner @Inject constructor(
    private val bridgeRepository: Provider<BridgeRepository>,
    private val deleteBridges: Provider<DeleteBridges>,
    dispatchers: CoroutineDispatchers
) : SaveUseCase<Unit>() {

    /**
     * Work runs in an io scope whose SupervisorJob keeps one failure from cancelling sibling jobs.
     */
    override val scope = CoroutineScope(SupervisorJob() + dispatchers.io)

    override suspend fun doWork(params: Unit) {
        deleteUnusedBridges()
    }

    suspend fun deleteUnusedBridges() {
        // Bridges without a key are stale and passed for deletion.
        val staleBridgeIds = bridgeRepository.get().localStore.bridgeDao.getIdsWithoutAuth()
        // An empty result skips the delete call entirely.
        if (staleBridgeIds.isNotEmpty()) {
            deleteBridges.get()(DeleteBridges.Params(staleBridgeIds))
        }
    }
}
