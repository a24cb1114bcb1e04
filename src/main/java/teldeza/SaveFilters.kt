package teldeza

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import javax.inject.Provider

class SaveFilters(
    dispatchers: CoroutineDispatchers,
    val bridgeElementFilterRepository: Provider<GroupRepository>
) : UseCase<SaveFilters.Params, Unit>(true) {

    data class Params(val location: HueListType, val filters: List<BridgeElementFilter>)

    override val dispatcher = dispatchers.defaultDispatcher

    override suspend fun doWork(params: Params) {
        /**
         * Existing filters for this location are deleted first, so the saved list replaces the old
         * set instead of adding to it.
         */
        // Deletes the old filters and stores the new ones inside a single transaction
        with(bridgeElementFilterRepository.get()) {
            database.runInTransaction {
                filterDao.deleteByLocation(params.location)
                filterDao.insertAll(params.filters)
            }
        }
    }

}
