package teldeza

/** Adds an action to the stored tile of a tile service. */
class SaveQuickTileAction(
    private val quickTileStore: QuickTileStore,
    private val actionDao: QuickTileActionDao,
    dispatchers: CoroutineDispatchers
) : UseCase<SaveQuickTileAction.Params, Long>(true) {
    override val dispatcher = dispatchers.io

    /** The new action's id, or 0 when the tile has no stored row. */
    override suspend fun doWork(params: Params): Long {
        val tile = quickTileStore.quickTileDao.getByQuickTileId(params.serviceId) ?: return 0L
        return actionDao.insert(QuickTileAction(0, tile.id, params.type, params.presses))
    }

    data class Params(val serviceId: String, val type: ActionType, val presses: Int)
}
