/*
 * Holds the observable state of a group-editing screen and feeds it from use-case flows. At
 * construction it starts four flows: bridges, lights, group detail and save results. Each flow
 * runs on its use case's dispatcher and is collected on main by an observer that writes back into
 * these fields. Light selection lives in the plain selectedIds list, which toggleLight changes and
 * LightsObserver reads whenever it rebuilds lightsWithState.
 */
package teldeza

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@OptIn(InternalCoroutinesApi::class)
class EditGroupViewModel(
    val observeBridgeWithAuths: LocalBridgeListUseCase,
    val observeLights: LightsFlowUseCase,
    val groupClassFactory: GroupClassFactory,
    val observeGroupDetail: GroupDetailFlowUseCase,
    val connectionManager: LocalDataStore,
    val actionManager: ActionManager,
    val saveGroup: SaveGroup
) : ViewModel() {

    val bridges = MutableLiveData<List<SpinnerItem>>()

    val group = MediatorLiveData<HueGroup2>()

    val lightsWithState = MediatorLiveData<List<LightItemWrapper>>()
    val selectedLightId = MutableLiveData<Long>()

    /**
     * Starts Idle. SaveResultCollector sets it to Saved or Error, and toggleLight returns it from
     * ErrorNoLightsSelected to Idle.
     */
    val saveState = MutableLiveData(EditState.Idle)

    val changed: MutableLiveData<Boolean> = MutableLiveData()

    val groupDetail = MutableLiveData<GroupInfo>()
    val selectedLightIds = MutableLiveData<List<Long>>()

    enum class EditState {
        Idle,
        Changes,
        Saving,
        Saved,
        ErrorNoLightsSelected,
        Error,
    }

    val groupName = MutableLiveData<String>()
    val hasSelection = MutableLiveData(true)
    val groupType = MutableLiveData(ResourceType.UNKNOWN)

    /**
     * Not observable, so a change shows only through setActive on the matching wrapper, or when
     * LightsObserver rebuilds the list.
     */
    val selectedIds = ArrayList<Long>()

    init {
        viewModelScope.launchInteractorFlow(observeBridgeWithAuths) {
            // The bridge flow is assumed to emit lists of BridgeWithAuth, the type
            // AuthorizedBridgesObserver collects.
            @Suppress("UNCHECKED_CAST")
            onMain(it as Flow<List<BridgeWithAuth>>, observeBridgeWithAuths, AuthorizedBridgesObserver(this@EditGroupViewModel))
        }

        viewModelScope.launchInteractorFlow(observeLights) {
            onMain(it, observeLights, LightsObserver(this@EditGroupViewModel))
        }

        viewModelScope.launchInteractorFlow(observeGroupDetail) {
            // Group detail goes through GroupDetailObserver.observe instead of a collector, with
            // the same split of work dispatcher and main thread.
            withContext(Dispatchers.Main) { GroupDetailObserver(this@EditGroupViewModel).observe(it.flowOn(observeGroupDetail.dispatcher)) }
        }

        // While lightsWithState is observed, each new selectedLightId is passed to
        // TimestampListener.
        lightsWithState.addSource(selectedLightId, TimestampListener(this))

        viewModelScope.launchInteractorFlow(saveGroup) {
            onMain(it, saveGroup, SaveResultCollector(this@EditGroupViewModel))
        }
    }

    /** The work runs on the use case's dispatcher; the results reach the screen's values on main. */
    private suspend fun <T> onMain(flow: Flow<T>, useCase: UseCase<*, *>, collector: FlowCollector<T>) =
        withContext(Dispatchers.Main) { flow.flowOn(useCase.dispatcher).collect(collector) }

    /** A new group starts from the default group; the chosen type is kept on the edited group. */
    fun setGroupType(type: ResourceType) {
        group.value = (group.value ?: HueGroup2.copy(HueGroup2.DEFAULT, 0, "", 0, null, null, null, 0, false, false, 511))
            .apply { groupType = type }
    }

    fun saveGroup() = viewModelScope.launch { saveGroupCoroutine2() }

    fun toggleLight(lightId: Long) {
        // Wrappers are matched by their timestamp against the light id. With no list yet or no
        // match, it returns before touching selectedIds.
        val lightsWithState = lightsWithState.value?.firstOrNull { it.timestamp == lightId } ?: return

        if (selectedIds.contains(lightId)) {
            selectedIds.remove(lightId)
            lightsWithState.setActive(false)
        } else {
            selectedIds.add(lightId)
            lightsWithState.setActive(true)
        }
        // For example, if a save failed with no lights and the user then selects one light, the
        // state goes back to Idle.
        if (saveState.value == EditState.ErrorNoLightsSelected && selectedIds.isNotEmpty()) {
            saveState.value = EditState.Idle
        }
    }
}
