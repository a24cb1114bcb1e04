package teldeza

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/** The base of the app's view models. */
abstract class BaseViewModel2 : ViewModel()

/** A yes/no state of a screen, observed by its views. */
class MutableFlag(initial: Boolean) : MutableLiveData<Boolean>(initial)

/** Handles a list's filter dialog: a filter type chosen, an option toggled, the dialog closed. */
interface GroupControls {
    fun setFilterType(filterType: FilterType)

    fun toggleItemSelection(item: AbstractEntity)

    fun dismissFilters() {}

    fun onFilterClick() {}
}

/** A use case whose work runs in its own scope: execute starts it and returns at once. */
abstract class SaveUseCase<P> {
    abstract val scope: CoroutineScope

    protected abstract suspend fun doWork(params: P)

    fun execute(params: P): Job = scope.launch { doWork(params) }
}

/** The saved filters of the app's lists (bridge_element_filters). */
class GroupRepository(val database: TransactionRunner, val filterDao: BridgeElementFilterDao, val entityWriter: EntityWriter) {
    fun observeFilter(location: HueListType): Flow<List<BridgeElementFilter>> = filterDao.getByLocation(location)
}

/** The saved filters of one list, again each time the list's filter type changes. */
class ObserveBridgeElementFilters(private val repository: GroupRepository, dispatchers: CoroutineDispatchers) :
    UseCase<ObserveBridgeElementFilters.BridgeFilterParams, List<BridgeElementFilter>>() {
    override val dispatcher = dispatchers.io

    override fun execute(params: BridgeFilterParams): Flow<List<BridgeElementFilter>> =
        combine(params.filterType, repository.observeFilter(params.location)) { _, filters -> filters }

    data class BridgeFilterParams(val filterType: StateFlow<FilterType>, val location: HueListType)
}

/** A bridge or a light offered by a list's filter dialog. */
class FilterOption(id: Long, private val label: String, type: FilterType, active: Boolean) : AbstractEntity(id, active, type) {
    override fun getCount() = 0

    override fun getLabel() = label
}

/** The bridges as filter options; those among the saved filters are selected. */
class BridgeFilterProvider(private val bridgeDao: BaseDao) {
    suspend fun getBridgeFilterOptions(filters: List<BridgeElementFilter>): List<AbstractEntity> =
        bridgeDao.getAllSorted().map { bridge ->
            FilterOption(bridge.id, bridge.name ?: bridge.ip ?: "", FilterType.Bridges, filters.any { it.elementId == bridge.id })
        }
}

/** The scenes with their light states that pass the saved scene filters. */
class ObserveFilterableScenesWithLights(
    private val sceneWithLightsDao: BaseDao2,
    private val filterRepository: GroupRepository,
    dispatchers: CoroutineDispatchers
) : UseCase<Unit, List<SceneState>>() {
    override val dispatcher = dispatchers.io

    @Suppress("UNCHECKED_CAST")
    override fun execute(params: Unit): Flow<List<SceneState>> = combine(
        sceneWithLightsDao.observeAll(),
        filterRepository.observeFilter(HueListType.Scenes),
        FilterScenesWithLightsCoroutine(this, null) as suspend (List<SceneState>, List<BridgeElementFilter>) -> List<SceneState>
    )
}

/** The rows of the scene lists: each scene with its stored thumbnail. */
class SceneWithLightsFactory(private val imageStore: ImageStore) {
    fun create(scene: SceneEntity): SceneThumbnailItem {
        imageStore.key = scene.thumbnailKey()
        return SceneThumbnailItem(scene.id, scene.hueId, scene.name ?: "", imageStore.bitmap, scene.sceneImageVersion, scene.position)
    }
}
