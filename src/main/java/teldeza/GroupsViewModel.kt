/*
 * Holds a list of group items, a filter list and a bridge-auth flag, each fed by an interactor
 * that init launches and then runs. Group emissions are paired with syncActive and pass through
 * GroupsMapCollector into GroupsCollector. That collector sets the list on the main thread and, on
 * the first post, starts a debounced collection of the connection state. User actions edit the
 * list on the main thread, then hand the stored changes to a LightPositionCoordinator from a
 * Provider on the io dispatcher. The filterType flow is shared: setFilterType writes it, filter
 * emissions read it, and saveSelectedFilters keeps only items of that type.
 */
package teldeza

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import javax.inject.Provider
import androidx.lifecycle.MutableLiveData

@OptIn(InternalCoroutinesApi::class)
class GroupsViewModel(
    val logger: Logger3,
    val dispatchers: CoroutineDispatchers,
    val groupActionHandler: Provider<LightPositionCoordinator>,
    observeFilterableGroups: GroupLightUseCase,
    val groupWithLightsFactory: GroupWithLightsFactory,
    observeBridgeElementFilters: ObserveBridgeElementFilters,
    val stopLightSynchronization: Provider<StopLightSyncUseCase>,
    val saveFilters: Provider<SaveFilters>,
    val groupItemSyncer: GroupItemSyncer,
    val connectionManager: LocalDataStore,
    bridgesAndAuths: LocalBridgeListUseCase,
    val filterOptionProvider: FilterOptionProvider
) : BaseViewModel(), GroupListActions, GroupControls {

    var groups = MutableListLiveData<GroupItemModel>()
    var filteredItems = MutableListLiveData<AbstractEntity>()
    /**
     * Starts at the provider's primary option, and this same flow object is handed to the filters
     * interactor, so later writes reach it.
     */
    val filterType = MutableStateFlow(filterOptionProvider.getPrimary())

    val hasBridgeAuth = MutableFlag(true)
    val isSyncing = MutableFlag(true)
    val isBusy = MutableFlag(false)

    val viewMode = HueListType.Groups
    var lightRefs: List<LightEntity> = emptyList()
    var lightControl = LightControlState(false, lightRefs)

    /** False while the list is not on screen: the groups that arrive then are not shown. */
    private val syncActive = MutableStateFlow(true)

    init {

        // The unchecked cast assumes the use case emits GroupsAndAllLights; here, as below, the
        // collector is launched before run is called.
        viewModelScope.launchInteractorFlow(observeFilterableGroups) { groupsFlow ->
            @Suppress("UNCHECKED_CAST")
            prepareFlow(groupsFlow as Flow<GroupLightUseCase.GroupsAndAllLights>)
                .collect(GroupsMapCollector(GroupsCollector(), this@GroupsViewModel))
        }
        observeFilterableGroups.run(Unit)

        viewModelScope.launchInteractor(bridgesAndAuths) {
            // True when at least one bridge has a non-null bridgeAuth; an empty bridge list gives
            // false.
            hasBridgeAuth.set((it as List<*>).any { bridgeAndAuth -> (bridgeAndAuth as BridgeWithAuth).bridgeAuth != null })
        }
        bridgesAndAuths.run(Unit)

        // Each filters emission is built for filterType's value at that moment, and postValue lets
        // this run off the main thread.
        viewModelScope.launchInteractor(observeBridgeElementFilters) { filters ->

            filteredItems.postValue(filterOptionProvider.generate(
                filterType.value, filters
            ).toMutableList())
        }
        observeBridgeElementFilters.run(ObserveBridgeElementFilters.Params(filterType, viewMode))
    }

    /** Pairs each emission with whether the list is on screen. */
    private fun prepareFlow(flow: Flow<GroupLightUseCase.GroupsAndAllLights>) =
        flow.combine(syncActive) { groups, active -> active to groups }

    /** Lights that are reachable and not streaming can be switched from the list. */
    private fun hasControllableLights(lights: List<LightEntity>) =
        lights.any { it.reachable && it.mode != LightMode.STREAMING }

    inner class GroupsCollector : FlowCollector<CombinedResult> {

        /**
         * Switches to the main dispatcher because LiveData setValue must run there; a result with
         * postValue false changes nothing.
         */
        override suspend fun emit(result: CombinedResult): Unit = withContext(dispatchers.main) {

            if (result.postValue) {
                // Must be read before the assignment below, because after it the value is no
                // longer null and the check would always fail.
                val lincSync = groups.value == null
                groups.value = result.groupItems.toMutableList()
                // The first posted list starts following the connection state
                if (lincSync) {
                    viewModelScope.launch(dispatchers.io) {
                        // debounce passes on only the last update of a burst spaced less than 100
                        // ms apart, so a flurry of connection changes triggers one refresh.
                        connectionManager.observeLatest()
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

        override fun hashCode(): Int {
            var result = if (postValue) 1 else 0
            // Example: postValue true with an empty list gives 31 * 1 + 1 = 32, since an empty
            // List hashes to 1.
            result = 31 * result + groupItems.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            when {
                this === other -> return true
                other !is CombinedResult -> return false
            }
            other as CombinedResult

            if (postValue != other.postValue) return false
            if (groupItems != other.groupItems) return false

            return true
        }

        override fun toString(): String {
            return "CombinedResult(postValue=$postValue, groupItems=$groupItems)"
        }
    }

    /**
     * Because prepareFlow combines with this flow, a change here re-emits the latest groups paired
     * with the new flag; setting the same value again emits nothing, since a StateFlow skips equal
     * values.
     */
    fun syncGroups(active: Boolean) {
        syncActive.value = active
    }

    override fun onItemMove(from: Int, to: Int) {
        // The list is swapped here, on the main thread, one move after the other; only the stored
        // positions are written in the background.
        // set returns the element it replaces, so the two items swap: [A, B, C] with from 0
        // and to 2 becomes [C, B, A].
        groups.value?.let { groups ->

            groups[from] = groups.set(to, groups[from])

            // The stored positions are written off the main thread from the same list object that
            // was already swapped.
            viewModelScope.launch(
                context = dispatchers.io
            ) {

                val groupControl = groupActionHandler.get()
                val update: suspend () -> Unit = {
                    groupControl.reorderLights(groups)
                }
                @Suppress("UNCHECKED_CAST")
                groupControl.positionUpdater.execute(500L, update as (Continuation<Unit>) -> Any?)
            }
        }
    }

    /** Shows the rooms in name order (as GroupNameComparator orders them) and stores it as their positions. */
    fun sortByName() {
        // Returns with no change when no list has been posted; otherwise the sorted copy replaces
        // the list, and its order is stored on io.
        val sorted = groups.value?.sortedWith(compareBy { it.groupName })?.toMutableList() ?: return
        groups.value = sorted
        viewModelScope.launch(dispatchers.io) { groupActionHandler.get().reorderLights(sorted) }
    }

    /**
     * Example: for lightIds [3], a group with lights [3, 4] whose light 3 is reachable and not
     * streaming gets effectiveOn set, while a group with lights [5] only gets locked set. With
     * lightRefs empty, no group passes the second filter, so every group takes the locked branch.
     */
    override fun setLightsPower(lightIds: List<Long>, on: Boolean) {

        val transitioningIds = arrayListOf<Long>()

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
            // Notifies only when the value actually changes, so repeated calls fire no property
            // events.
            if (on != state.effectiveOn) {
                state.effectiveOn = on
                state.notifyPropertyChanged(60)
            }
            // Cleared for every matched group, whether or not its on state changed.
            group.state.transitioning = false
        }

        // Every other group gets locked set to the same on value.
        groups.value?.filter { !transitioningIds.contains(it.id) }?.forEach {
            val state = it.state
            if (on != state.locked) {
                state.locked = on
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
            // With no known lights the handler is never called, although onUserAction has already
            // run.
            if (lightRefs.isNotEmpty()) {
                groupActionHandler.get().toggleLights(
                    lightIds, lightRefs, currentGroups,
                    callback = ToggleRefreshCallback()
                )
            }
        }
    }

    override fun setBrightness(lightIds: List<Long>, brightness: Int) {

        // The visible power state is set synchronously before the handler runs, so the row shows
        // as on at once.
        onUserAction()

        setLightsPower(lightIds, on = true)

        // Started here, each step reaches the throttle in the order the steps were made.
        viewModelScope.launch(
            context = dispatchers.io, start = CoroutineStart.UNDISPATCHED
        ) {
            // Read before the first suspension, so with UNDISPATCHED it is taken on the calling
            // thread at the moment of the call.
            val currentGroups = groups.value

            groupActionHandler.get().setBrightness(
                lightIds, lightRefs, currentGroups, brightness,
                callback = BrightnessRefreshCallback()
            )
        }
    }

    override fun setFilterType(filterType: FilterType) {
        filterOptionProvider.saveSelected(filterType)
        this.filterType.value = filterType
    }

    override fun saveSelectedFilters() {
        val listFilters = filteredItems.value ?: return
        val currentFilter = filterType.value
        val filtersChanged = mutableListOf<BridgeElementFilter>()
        // Only active items of the current type are kept; for example, two active items of that
        // type out of three give two saved filters.
        listFilters.filter { it.active && it.type == currentFilter }.forEach {
            filtersChanged.add(
                BridgeElementFilter(
                    0,
                    it.timestamp,
                    it.type,
                    viewMode
                )
            )
        }
        viewModelScope.launch {
            saveFilters.get()(SaveFilters.Params(viewMode, filtersChanged))
        }
    }

    override fun toggleItemSelection(item: AbstractEntity) {
        item.active = !item.active
        // The list entry with the same timestamp is set to the item's new state; when none
        // matches, this is null and nothing happens.
        filteredItems.value?.firstOrNull { it.timestamp == item.timestamp }.apply {
            if (item.active) this?.setActive(true) else this?.setActive(false)
        }
    }

    /**
     * Passed to toggleLights as its callback, it re-reads state from lightRefs as they are when it
     * is invoked.
     */
    inner class ToggleRefreshCallback : () -> Unit {

        override fun invoke() {
            lightControl.updateParseOfState(lightRefs)
        }
    }

    /**
     * Refreshes all states with notify false, unlike the toggle callback.
     */
    inner class BrightnessRefreshCallback : () -> Unit {

        override fun invoke() {
            lightControl.updateParseOfAllStates(lightRefs, notify = false)
        }
    }
}
