package teldeza

import kotlinx.coroutines.flow.Flow

/**
 * DAO of the quick_tiles table; the observe reads bring each tile's actions along.
 */
abstract class QuickTileDao : Fetcher<QuickTile> {
    abstract suspend fun deleteByTargets(ids: List<Long>, targetType: TargetType)

    abstract suspend fun getByQuickTileId(id: String): QuickTile?

    abstract fun observeWithActionsById(quickTileId: Long): Flow<QuickTileWithActions>

    abstract fun observeWithActionsByQuickTileId(id: String): Flow<QuickTileWithActions>

    abstract fun observeAll(): Flow<List<QuickTile>>

    abstract suspend fun setEnabled(id: String, enabled: Boolean)
}
