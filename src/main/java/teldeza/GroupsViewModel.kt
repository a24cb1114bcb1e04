package teldeza

import androidx.lifecycle.viewModelScope
import java.util.Objects
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import javax.inject.Provider
import androidx.lifecycle.MutableLiveData

class GroupsViewModel(
    val logger: Logger3,
    val dispatchers: CoroutineDispatchers,
    val groupActionHandler: Provider<LightPositionCoordinator>,
    observeFilterableGroups: GroupLightUseCase,
    val groupWithLightsFactory: GroupWithLightsFactory,
    observeBridgeElementFilters: ObserveBridgeElementFilters,
    val stopLightSynchronization: Provider<StopLightSyncUseCase>,
    val saveFilters: Provider<SaveFiltersUseCase>,
    val groupItemSyncer: GroupItemSyncer,
    val connectionManager: LocalDataStore,
    bridgesAndAuths: LocalBridgeListUseCase,
    val filterOptionProvider: FilterOptionProvider
) : BaseViewModel(), GroupListActions, GroupControls {

    var groups = MutableLiveData<GroupItemModel>()
    var filteredItems = MutableLiveData<AbstractEntity>()
    /**
     * Starts from the persisted selection, so the first filter query uses the saved type.
     */
    val filterType = MutableStateFlow(filterOptionProvider.loadSelected())

    val hasBridgeAuth = MutableFlag(true)
    val isSyncing = MutableFlag(true)
    val isBusy = MutableFlag(false)

    val viewMode = HueListType.Groups
    var lightRefs: List<LightEntity> = emptyList()
    var lightControl = LightControlState(false, lightRefs)

    init {

        launchInteractorFlow(viewModelScope, observeFilterableGroups) { groupsFlow ->
            prepareFlow(groupsFlow)
                .collect(GroupsMapCollector(GroupsCollector(), this@GroupsViewModel))
        }
        observeFilterableGroups(Unit)

        launchInteractor(viewModelScope, bridgesAndAuths) {
            // True only when at least one bridge has an auth; an empty bridge list gives false.
            hasBridgeAuth.value = it.any { bridgeAndAuth -> bridgeAndAuth.bridgeAuth != null }
        }
        bridgesAndAuths(Unit)

        launchInteractor(viewModelScope, observeBridgeElementFilters) { filters ->

            filteredItems.value = filterOptionProvider.generate(
                filterType.value, filters
            )
        }
        // The live filterType flow is passed in, so a later setFilterType can drive a new filter
        // query.
        observeBridgeElementFilters(ObserveBridgeElementFilters.Params(filterType, viewMode))
    }

    inner class GroupsCollector : FlowCollector<CombinedResult> {

        override suspend fun emit(result: CombinedResult) {

            if (result.postValue) {
                // Must be read before the assignment below, which makes the value non-null.
                val lincSync = groups.value == null
                groups.value = result.groupItems.toMutableList()
                // The first posted list starts following the connection state
                if (lincSync) {
                    // Bursts of data-state emissions within 100 ms collapse into one refresh.
                    viewModelScope.launch(dispatchers.io) {
                        connectionManager.dataState()
                            .debounce(100L)
                            .collect(DebouncedRefreshCollector(this@GroupsViewModel))
                    }
                }
            }
        }
    }


    class CombinedResult(

        val postValue: Boolean,

        val groupItems: List<GroupItemModel>
    ) {

        /**
         * Kept consistent with equals so equal results hash alike.
         */
        override fun hashCode(): Int {
            var result = if (postValue) 1 else 0
            result = 31 * result + groupItems.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            when {
                this === other -> return true
                other !is CombinedResult -> return false
            }

            if (postValue != other.postValue) return false
            if (groupItems != other.groupItems) return false

            return true
        }

        override fun toString(): String {
            return "CombinedResult(postValue=$postValue, groupItems=$groupItems)"
        }
    }

    fun syncAllGroupItems(isTransitioning: Boolean) {
        groups.value?.forEach {
            Objects.requireNonNull(it)
        }
    }

    override fun onItemMove(from: Int, to: Int) {
        viewModelScope.launch(
            context = dispatchers.io
        ) {

            val groupControl = groupActionHandler.get()
            // set returns the element it replaces, so the two items swap: [A, B, C] with from 0
            // and to 2 becomes [C, B, A].
            groups.value?.let { groups ->

                groups[from] = groups.set(index = to, element = groups[from])

                groupControl.positionUpdater.update(500L) {
                    updateGroupPositions(groupControl, groups)
                }
            }
        }
    }

    override fun setLightsPower(lightIds: List<Long>, on: Boolean) {

        val transitioningIds = arrayListOf<Long>()

        // Groups that share a light with lightIds and have controllable lights get their active
        // state set to on, with a change notification only when the value differs.
        groups.value?.filter { group ->
            group.lightIds.any {
                lightIds.contains(it)
            }
        }?.filter { group ->
            hasControllableLights(lightRefs.filter {
                it.id in group.lightIds
            })
        }?.forEach { group ->

            transitioningIds.add(group.id)

            val state = group.state
            if (on != state.isActive) {
                state.isActive = on
                state.notifyPropertyChanged(60)
            }
            group.state.setPending(false)
        }

        // Every other group gets isLocked set to the same on value.
        groups.value?.filter { !transitioningIds.contains(it.id) }?.forEach {
            val state = it.state
            if (on != state.isLocked) {
                state.isLocked = on
                state.notifyPropertyChanged(6)
            }
        }
    }

    override fun toggleLights(lightIds: List<Long>) {
        viewModelScope.launch(
            context = dispatchers.io
        ) {
            onUserAction()
            val currentGroups = groups.value
            // Without known light references there is nothing to toggle, so the call is skipped.
            if (lightRefs.isNotEmpty()) {
                groupActionHandler.get().toggleLights(
                    lightIds, lightRefs, currentGroups,
                    callback = ToggleRefreshCallback()
                )
            }
        }
    }

    override fun setBrightness(lightIds: List<Long>, brightness: Int) {

        onUserAction()

        // Brightness implies power, so matching groups show as on before the I/O work starts.
        setLightsPower(lightIds, on = true)

        viewModelScope.launch(
            context = dispatchers.io
        ) {
            val currentGroups = groups.value

            groupActionHandler.get().setBrightness(
                lightIds, lightRefs, currentGroups, brightness,
                callback = BrightnessRefreshCallback()
            )
        }
    }

    override fun setFilterType(filterType: FilterType) {
        // Persisted first so the saved selection matches the flow value observers receive.
        filterOptionProvider.saveSelected(filterType)
        this.filterType.value = filterType
    }

    override fun saveSelectedFilters() {
        // Does nothing until the filter list is populated. Only active filters of the current type
        // are saved.
        val listFilters = filteredItems.value ?: return
        val currentFilter = filterType.value
        val filtersChanged = mutableListOf<BridgeElementFilter>()
        listFilters.filter { it.active && it.type == currentFilter }.forEach {
            filtersChanged.add(
                BridgeElementFilter(
                    id = 0,
                    value = it.value,
                    type = it.type,
                    viewMode = viewMode
                )
            )
        }
        saveFilters.get().executeUnit(
            SaveFiltersUseCase.Params(viewMode, filtersChanged)
        )
    }

    override fun toggleItemSelection(item: AbstractEntity) {
        item.active = !item.active
        // If no filter has the same value, nothing else changes; otherwise that filter takes
        // item's new active flag.
        filteredItems.value?.firstOrNull { it.value == item.value }.apply {
            if (item.active) this?.active = true else this?.active = false
        }
    }

    inner class ToggleRefreshCallback : () -> Unit {

        override fun invoke() {
            lightControl.updateParseOfState(lightRefs)
        }
    }

    inner class BrightnessRefreshCallback : () -> Unit {

        override fun invoke() {
            lightControl.updateParseOfAllStates(lightRefs, notify = false)
        }
    }
}
