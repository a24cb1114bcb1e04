package teldeza

import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * If we have any left over demo bridges, delete them
 */
class BridgeCleanup @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val bridgeAuthDao: Provider<BridgeAuthDao>,
    private val deleteBridges: DeleteBridgesUseCase,
) : SaveUseCase<Unit>() {
    /**
     * SupervisorJob keeps one failed launch in this scope from cancelling the others.
     */
    override val scope: CoroutineScope = CoroutineScope(SupervisorJob() + dispatchers.io)

    override suspend fun invoke(params: Unit) {
        deleteDemoBridges()
    }

    private suspend fun deleteDemoBridges() {
        // The Provider delays getting the DAO until cleanup runs.
        val dao = bridgeAuthDao.get()
        // Demo bridges are recognised only by this fixed key.
        val demoBridges :List<BridgeAuth>  = dao.findBridgesByKey("this-is-a-demo-bridge-key")
        val ids = demoBridges.map { it.id }
        // With no demo bridges, this passes an empty id list.
        deleteBridges.doWork(
            DeleteBridgesUseCase.Params(
                ids
            )
        )
    }

}
