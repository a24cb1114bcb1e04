package teldeza

import kotlinx.coroutines.flow.Flow

/** One stored tile with its actions, by the tile's row id, while it is stored. */
class ObserveQuickTileById(
    private val quickTileStore: QuickTileStore,
    dispatchers: CoroutineDispatchers
) : UseCase<ObserveQuickTileById.Params, QuickTileWithActions>() {
    override val dispatcher = dispatchers.io

    override fun execute(params: Params): Flow<QuickTileWithActions> =
        quickTileStore.quickTileDao.observeWithActionsById(params.tileId)

    data class Params(val tileId: Long)
}
