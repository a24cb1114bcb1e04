/*
 * Switches to the IO dispatcher and writes a tile service's added flag through the quick tile DAO.
 */
package teldeza

import dagger.Lazy
import kotlinx.coroutines.withContext

class SetTileIsAddedInteractor(
    private val quickTileStore: Lazy<QuickTileStore>,
    dispatchers: CoroutineDispatchers
) {
    private val dispatcher = dispatchers.io

    suspend operator fun invoke(params: SetTileIsAddedParams) = withContext(dispatcher) {
        // The Lazy store is first requested here, inside the IO context.
        quickTileStore.get().quickTileDao.setEnabled(params.serviceId, params.isAdded)
    }
}
