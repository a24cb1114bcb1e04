package teldeza

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

class EditGroupViewModel(
    val observeBridgeWithAuths: BridgeGroupsFlowUseCase,
    val observeLights: LightsFlowUseCase,
    val groupClassFactory: GroupClassFactory,
    val observeGroupDetail: GroupDetailFlowUseCase,
    val connectionManager: LocalDataStore,
    val actionManager: ActionManager,
    val saveGroup: SaveGroup
) : BaseViewModel2() {

    val bridges = MutableLiveData<List<SpinnerItem>>()

    val group = MediatorLiveData<HueGroup2>()

    val lightsWithState = MediatorLiveData<List<LightItemWrapper>>()
    val selectedLightId = MutableLiveData<Long>()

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
     * Holds the light selection: toggleLight edits it, and LightsObserver reads it whenever it
     * rebuilds lightsWithState.
     */
    val selectedIds = ArrayList<Long>()

    init {
        launchInteractorFlow(viewModelScope, observeBridgeWithAuths) {
            it.collect(BridgeListCollector(AuthorizedBridgesObserver(this@EditGroupViewModel), this@EditGroupViewModel))
        }

        launchInteractorFlow(viewModelScope, observeLights) {
            it.collect(LightsObserver(this@EditGroupViewModel))
        }

        launchInteractorFlow(viewModelScope, observeGroupDetail) {
            it.collect(GroupDetailObserver(this@EditGroupViewModel))
        }

        // TimestampListener receives each new selectedLightId value, which lets it update
        // lightsWithState.
        lightsWithState.addSource(selectedLightId, TimestampListener(this))

        launchInteractorFlow(viewModelScope, saveGroup) {
            it.collect(SaveResultCollector(this@EditGroupViewModel))
        }
    }

    fun toggleLight(lightId: Long) {
        // Unknown ids are ignored, as are calls made before any lights are loaded.
        val lightsWithState = lightsWithState.value?.firstOrNull { it.lightId == lightId } ?: return

        if (selectedIds.contains(lightId)) {
            selectedIds.remove(lightId)
            // The wrapper is changed in place, and lightsWithState is not set again.
            lightsWithState.active = false
        } else {
            selectedIds.add(lightId)
            lightsWithState.active = true
        }
        // Selecting a light clears the no-lights error. Every other state stays as it is.
        if (saveState.value == EditState.ErrorNoLightsSelected && selectedIds.isNotEmpty()) {
            saveState.value = EditState.Idle
        }
    }
}
