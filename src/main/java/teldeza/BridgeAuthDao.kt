package teldeza

import kotlinx.coroutines.flow.Flow

/**
 * DAO of the bridge_auth table.
 */
abstract class BridgeAuthDao : Fetcher<BridgeAuth> {
    abstract fun getAll(): Flow<List<BridgeAuth>>

    abstract suspend fun getByBridgeId(bridgeId: Long): BridgeAuth?

    abstract suspend fun getByBridgeIds(bridgeIds: List<Long>): List<BridgeAuth>

    abstract suspend fun getByKeyAndHttps(useHttps: Boolean, key: String?): List<BridgeAuth>

    /** The bridges whose stored key equals key. */
    abstract suspend fun getBridgesByKey(key: String?): List<Bridge>
}
