/*
 * Turns a stream of selected filter types into the stored filters of one list view mode that match
 * the current type, running on the IO dispatcher.
 */
package teldeza

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/** The saved filters of one list that are of the selected filter type. */
class ObserveBridgeElementFilters(
    private val groupRepository: GroupRepository,
    dispatchers: CoroutineDispatchers
) : UseCase<ObserveBridgeElementFilters.Params, List<BridgeElementFilter>>() {
    override val dispatcher = dispatchers.io

    /**
     * flatMapLatest cancels the previous repository subscription whenever filterType changes, so
     * filters of an old type stop arriving after a switch.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun execute(params: Params): Flow<List<BridgeElementFilter>> =
        params.filterType.flatMapLatest { type ->
            groupRepository.observeFilter(params.viewMode).map { filters -> filters.filter { it.type == type } }
        }

    data class Params(val filterType: StateFlow<FilterType>, val viewMode: HueListType)
}
