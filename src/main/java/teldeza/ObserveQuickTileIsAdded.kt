package teldeza

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Whether any quick-settings tile of the app is added. */
class ObserveQuickTileIsAdded(private val quickTileDao: QuickTileDao) {
    operator fun invoke(params: Unit): Flow<Boolean> = quickTileDao.observeAll().map { tiles -> tiles.any { it.enabled } }
}
