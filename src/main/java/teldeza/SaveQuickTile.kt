/*
 * Saves a quick tile on the io dispatcher as an upsert keyed by quickTileId, and emits the
 * resulting row id to the flow that getState returns.
 */
package teldeza

import dagger.Lazy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class SaveQuickTile(
    private val quickTileStore: Lazy<QuickTileStore>,
    dispatchers: CoroutineDispatchers
) : UseCase<SaveQuickTile.Params, Long>(false) {
    override val dispatcher: CoroutineDispatcher = dispatchers.io

    /** Every saved tile's id, for all who follow the saves. */
    private val savedIds = MutableSharedFlow<Long>(extraBufferCapacity = 1)

    /**
     * With no replay, collectors see only ids saved after they subscribe, and an id saved while
     * nobody collects is dropped.
     */
    override fun getState(): Flow<Long> = savedIds

    override suspend fun doWork(params: Params): Long {
        val prev = quickTileStore.get().quickTileDao.getByQuickTileId(params.quickTile.quickTileId)

        // Example: a tile whose quickTileId already exists under row 7 is written with id 7, and 7
        // is returned; otherwise the inserter's new id is returned.
        return if (prev == null) {
            val store = quickTileStore.get()
            store.entityInserter.insert(store.quickTileDao, params.quickTile)
        } else {
            quickTileStore.get().quickTileDao.update(
                params.quickTile.copy(id = prev.id),
            )

            prev.id
        }.also { savedIds.emit(it) }
    }

    data class Params(
        val quickTile: QuickTile
    )
}
