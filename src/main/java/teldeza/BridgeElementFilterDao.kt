package teldeza

import kotlinx.coroutines.flow.Flow

/**
 * DAO of the bridge_element_filters table: the elements a list is filtered by, per list.
 */
abstract class BridgeElementFilterDao {
    abstract suspend fun insert(item: BridgeElementFilter): Long

    abstract suspend fun insertAll(items: List<BridgeElementFilter>)

    abstract suspend fun update(item: BridgeElementFilter)

    abstract suspend fun delete(item: BridgeElementFilter)

    abstract suspend fun deleteByLocation(location: HueListType)

    abstract suspend fun deleteByElementIdsAndType(elementIds: List<Long>, type: FilterType)

    abstract fun getByLocation(location: HueListType): Flow<List<BridgeElementFilter>>
}
