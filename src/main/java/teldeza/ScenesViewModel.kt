/*
 * Backs a scenes screen. On construction it subscribes to three observer use cases and then starts
 * each one with run. Scene lists become sorted thumbnail items, bridge lists become a has-bridge
 * flag, and saved filters become filter option items. The selectedFilter flow is passed into the
 * filter observer's params. Taps and long presses hand a scene's row id and name to the apply and
 * delete continuations.
 */
package teldeza

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dagger.Lazy
import androidx.lifecycle.MutableLiveData

class ScenesViewModel(
    observeFilterableScenesWithLights: ObserveFilterableScenesWithLights,
    observeBridgeElementFilters: ObserveBridgeElementFilters,
    private val saveFilters: SaveFilters,
    private val sceneWithLightsFactory: SceneWithLightsFactory,
    val filterOptionProvider: ScenesFilterOptionProvider,
    private val connectionManager: Lazy<LocalDataStore>,
    private val dispatchers: CoroutineDispatchers,
    bridgesAndAuths: LocalBridgeListUseCase,
    val applyScene: ApplySceneUseCase,
    val deleteScene: DeleteSceneUseCase
) : BaseViewModel2(), GroupControls {

    val scenesWithLights = MutableLiveData<List<SceneThumbnailItem>>()
    val lightItems = MutableLiveData<List<AbstractEntity>>()
    val selectedFilter =
        MutableStateFlow(filterOptionProvider.getPrimary())
    val hasBridge = MutableFlag(true)
    val hasScenes = MutableFlag(false)
    private val sceneType = HueListType.Scenes


    init {

        //Convert domain model to UI models, store result in scenesWithLights (which updates the UI)
        viewModelScope.launchObserve(observeFilterableScenesWithLights) {
            it.collect { scenes ->
                hasScenes.value = scenes.isNotEmpty()

                // Mapping and sorting run on the io dispatcher, and the result is assigned back on
                // viewModelScope's context once withContext returns; items are ordered by
                // ascending flags.
                scenesWithLights.value = withContext(dispatchers.io) {
                    scenes.map { sceneWithLightsFactory.create(it.scene) }
                        .sortedBy { scene ->
                            scene.flags
                        }
                }
            }
        }
        observeFilterableScenesWithLights.run(Unit)
        viewModelScope.launchObserve(bridgesAndAuths) {
            it.collect { bridges ->
                @Suppress("UNCHECKED_CAST")
                hasBridge.value = (bridges as List<BridgeWithAuth>).any { it.bridgeAuth != null }
            }
        }
        bridgesAndAuths.run(Unit)

        // Rebuild the filter options for the selected filter type whenever the saved filters change
        viewModelScope.launchObserve(observeBridgeElementFilters) {
            it.collect { filters ->
                lightItems.value = filterOptionProvider.getFilterOptions(selectedFilter.value, filters)
            }
        }
        observeBridgeElementFilters.run(
            ObserveBridgeElementFilters.Params(
                selectedFilter, sceneType,
            ),
        )
    }


    override fun setFilterType(filterType: FilterType) {
        filterOptionProvider.saveFilterType(filterType)
        // The filter type is saved through the provider before the flow value changes.
        selectedFilter.value = filterType
    }

    override fun saveSelectedFilters() {
        // If no options have been loaded yet, nothing is saved.
        val options = lightItems.value ?: return
        val type = selectedFilter.value
        // Only active options of the current type become filters, each with id 0L and the option's
        // timestamp.
        val filters = options.filter { it.active && it.type == type }.map {
            BridgeElementFilter(
                0L,
                it.timestamp,
                it.type,
                HueListType.Scenes
            )
        }
        viewModelScope.launch { saveFilters(SaveFilters.Params(HueListType.Scenes, filters)) }
    }

    /** A tap on a scene applies it. */
    fun onSceneClick(item: SceneThumbnailItem) {
        ApplySceneContinuation(this, item.rowId, item.sceneName).run()
    }

    /** A long press on a scene deletes it. */
    fun onSceneLongClick(item: SceneThumbnailItem) {
        DeleteSceneContinuation(this, item.rowId, item.sceneName)()
    }

    override fun toggleItemSelection(item: AbstractEntity) {
        item.active = !item.active
        // The item is flipped first, then the option with the same timestamp is set to match; with
        // no match, only the item changes.
        val option = lightItems.value?.firstOrNull { item.timestamp == it.timestamp } ?: return
        option.active = item.active
    }
}
