package teldeza

import javax.inject.Inject
import dagger.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * If we have any left over demo bridges, delete them
 */
class BridgeCleanup @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val bridgeAuthDao: Lazy<BridgeAuthDao>,
    private val deleteBridges: DeleteBridges,
) : SaveUseCase<Unit>() {
    /**
     * SupervisorJob keeps one failed launch in this scope from cancelling the others.
     */
    override val scope: CoroutineScope = CoroutineScope(SupervisorJob() + dispatchers.io)

    override suspend fun doWork(params: Unit) {
        deleteDemoBridges()
    }

    private suspend fun deleteDemoBridges() {
        // The Lazy delays getting the DAO until cleanup runs.
        val dao = bridgeAuthDao.get()
        // Demo bridges are recognised only by this fixed key.
        val demoBridges: List<Bridge> = dao.getBridgesByKey("this-is-a-demo-bridge-key")
        val ids = demoBridges.map { it.id }
        // With no demo bridges, this passes an empty id list.
        deleteBridges(
            DeleteBridges.Params(
                ids
            )
        )
    }

}
