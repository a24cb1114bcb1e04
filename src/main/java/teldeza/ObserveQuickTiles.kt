/*
 * Streams the stored quick tiles as one list from the DAO's observeAll, and declares the IO
 * dispatcher to the UseCase base.
 */
package teldeza

import kotlinx.coroutines.flow.Flow

/** The stored tiles. */
class ObserveQuickTiles(
    private val quickTileStore: QuickTileStore,
    dispatchers: CoroutineDispatchers
) : UseCase<Unit, List<QuickTile>>() {
    override val dispatcher = dispatchers.io

    override fun execute(params: Unit): Flow<List<QuickTile>> = quickTileStore.quickTileDao.observeAll()
}
