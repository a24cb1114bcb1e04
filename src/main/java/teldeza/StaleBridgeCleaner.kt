package teldeza

import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

class StaleBridgeCleaner @Inject constructor(
    private val bridgeRepository: Provider<BridgeRepository>,
    private val deleteBridges: Provider<DeleteBridges>,
    dispatchers: CoroutineDispatchers
) : SaveUseCase<Unit, Unit>() {

    /**
     * SupervisorJob keeps one failed child from cancelling the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatchers.io)
    override suspend fun start(value: Unit) {
        deleteUnusedBridges()
    }

    override fun getScope(): CoroutineScope = scope

    suspend fun deleteUnusedBridges() {
        // Every stored entry is treated as stale and passed for deletion.
        val staleBridgeIds = bridgeRepository.get().localStore.entryDao.getAllEntries()
        // The delete use case runs only when there is something to delete.
        if (staleBridgeIds.isNotEmpty()) {
            deleteBridges.get()(DeleteBridges.Params(staleBridgeIds))
        }
    }
}
