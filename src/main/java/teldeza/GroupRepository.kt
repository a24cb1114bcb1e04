package teldeza

import kotlinx.coroutines.flow.Flow

/** The saved filters of the lists (bridge_element_filters). */
class GroupRepository(
    val database: TransactionRunner,
    val filterDao: BridgeElementFilterDao,
    val entityWriter: EntityWriter
) {
    fun observeFilter(location: HueListType): Flow<List<BridgeElementFilter>> = filterDao.getByLocation(location)
}
