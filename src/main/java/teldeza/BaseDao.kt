package teldeza

import kotlinx.coroutines.flow.Flow

/**
 * DAO of the bridges table. BridgeDao is the name its Room implementation extends.
 */
abstract class BaseDao : Fetcher<Bridge> {
    /** All bridges ordered by name. */
    abstract fun getAll(): Flow<List<Bridge>>

    /** All bridges with their auth row, if any, ordered by name. */
    abstract fun getAllWithAuth(): Flow<List<BridgeWithAuth>>

    abstract suspend fun deleteByIds(ids: List<Long>)

    abstract fun observeById(id: Long): Flow<Bridge>

    abstract suspend fun getById(id: Long): Bridge?

    abstract suspend fun getByHueId(hueId: String): Bridge?

    abstract suspend fun getAllSorted(): List<Bridge>

    /** Ids of the bridges that have no stored non-empty key. */
    abstract suspend fun getIdsWithoutAuth(): List<Long>
}
