package teldeza

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext
import dagger.Lazy
import androidx.lifecycle.MutableLiveData

class ScenesViewModel(
    observeFilterableScenesWithLights: ObserveFilterableScenesWithLights,
    observeBridgeElementFilters: ObserveBridgeElementFilters,
    private val saveFilters: SaveFiltersUseCase,
    private val sceneWithLightsFactory: SceneWithLightsFactory,
    private val filterOptionProvider: ScenesFilterOptionProvider,
    private val connectionManager: Lazy<LocalDataStore>,
    private val dispatchers: CoroutineDispatchers,
    bridgesAndAuths: LocalBridgeListUseCase,
    private val applyScene: ApplySceneUseCase,
    private val deleteScene: DeleteSceneUseCase
) : BaseViewModel2(), GroupControls {

    private val scenesWithLights = MutableLiveData<List<SceneThumbnailItem>>()
    private val lightItems = MutableLiveData<List<AbstractEntity>>()
    private val selectedFilter =
        MutableStateFlow(filterOptionProvider.getPrimary())
    /**
     * Starts true so no "no bridge" state shows before the first emission.
     */
    private val hasBridge = MutableFlag(true)
    private val hasScenes = MutableFlag(false)
    private val sceneType = HueListType.Scenes


    init {

        //Convert domain model to UI models, store result in scenesWithLights (which updates the UI)
        viewModelScope.launchObserve(observeFilterableScenesWithLights) {
            collect { scenes ->
                hasScenes.value = scenes.isNotEmpty()

                // Mapping and sorting by flags run on the background dispatcher.
                withContext(dispatchers.io) {
                    scenesWithLights.value = scenes.map { sceneWithLightsFactory.create(it.scene) }
                        .sortedBy { scene ->
                            scene.flags
                        }
                }
            }
        }
        observeFilterableScenesWithLights.invoke(Unit)
        viewModelScope.launchObserve(bridgesAndAuths) {
            collect { bridges ->
                hasBridge.value = bridges.any { it.bridgeAuth != null }
            }
        }
        bridgesAndAuths.invoke(Unit)

        // Rebuild the filter options for the selected filter type whenever the saved filters change
        viewModelScope.launchObserve(observeBridgeElementFilters) {
            collect { filters ->
                lightItems.value = filterOptionProvider.getFilterOptions(selectedFilter.value, filters)
            }
        }
        // The StateFlow itself is passed, not its current value.
        observeBridgeElementFilters.invoke(
            ObserveBridgeElementFilters.BridgeFilterParams(
                selectedFilter, sceneType,
            ),
        )
    }


    override fun setFilterType(filterType: FilterType) {
        filterOptionProvider.saveFilterType(filterType)
        selectedFilter.value = filterType
    }

    override fun saveSelection() {
        // Nothing is saved until filter options have been loaded.
        val options = lightItems.value ?: return
        val type = selectedFilter.value
        // Only active options of the currently selected type are kept, so an empty selection saves
        // an empty list for Scenes.
        val filters = options.filter { it.active && it.type == type }.map {
            BridgeElementFilter(
                id = 0L,
                timestamp = it.timestamp,
                type = it.type,
                list = HueListType.Scenes
            )
        }
        saveFilters.execute(SaveFiltersUseCase.Params(listType = HueListType.Scenes, filters))
    }

    override fun toggleItem(item: AbstractEntity) {
        item.active = !item.active
        // Options are matched by timestamp; with no match the item stays flipped but no option
        // changes.
        val option = lightItems.value?.firstOrNull { item.timestamp == it.timestamp } ?: return
        option.active = item.active
    }
}
