package teldeza

import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Provider

class SaveQuickTile(
    private val quickTileStore: Provider<BridgeConfig>,
    dispatchers: CoroutineDispatchers
) : BridgeRepository<SaveQuickTile.Params, Long>(false) {
    override val dispatcher: CoroutineDispatcher = dispatchers.io

    /**
     * Inserts when no row has this quickTileId and returns the new id. Otherwise it updates that
     * row and returns the existing row's id.
     */
    override suspend fun doWork(params: Params): Long {
        val prev = quickTileStore.get().quickTileDao.findByQuickTileId(params.quickTile.quickTileId)

        return if (prev == null) {
            val store = quickTileStore.get()
            store.bridge.insert(store.quickTileDao, params.quickTile)
        } else {
            (quickTileStore.get().quickTileDao as QuickTileDaoImpl).update(
                params.quickTile,
            )

            prev.id
        }
    }

    data class Params(
        val quickTile: QuickTile
    )
}
