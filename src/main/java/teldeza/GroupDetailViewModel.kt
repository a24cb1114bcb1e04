/*
 * Holds one loaded light group in LiveData, tracks which of its lights are selected, and forwards
 * state changes to a controller it also delegates its controller interface to. Construction
 * attaches the controller and starts collecting three flows: connection updates that are only
 * logged, group detail updates posted on the main dispatcher, and delete results. Calling
 * observeGroupDetail starts the detail flow. Selection gestures from the listener edit
 * selectedLightIds, then rename the group and recompute its state. The scene, toggle, color and
 * brightness calls do nothing until a group has been posted.
 */
package teldeza

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewModelScope

@OptIn(InternalCoroutinesApi::class)
class GroupDetailViewModel(
    private val dispatchers: CoroutineDispatchers,
    private val observeGroupDetail: ObserveGroupDetail,
    private val groupWithLightsFactory: GroupWithLightsFactory,
    private val lightFactory: LightFactory,
    private val controller: GroupDetailController<LightItemModel>,
    val deleteGroup: DeleteGroup,
    private val logger: Logger3,
    private val vibrateUtils: VibrateUtils,
    private val connectionManager: LocalDataStore,
    private val actionManager: ActionManager,
) : BaseViewModel(), SelectionSource<LightItemModel>,
    GroupDetailController<LightItemModel> by controller {

    /**
     * Receives selection gestures; a long press only triggers a short vibration.
     */
    val selectionListener = object : SelectionListener {
        override fun onLongPress(selector: MediaSurface, longPress: Boolean) {
            vibrateUtils.vibrate(10)
        }

        // With showSelected, only ids not yet selected are kept and added; otherwise only ids
        // already selected are kept and removed. For selected [1,2] and ids [2,3], adding gives
        // [1,2,3] and removing gives [1]. The refresh runs only if something changed, and
        // exceptions are logged rather than rethrown.
        override fun onIdsSelected(ids: List<Long>, showSelected: Boolean) {
            try {
                val lightIds = ids.takeIf { showSelected }
                    ?.filter { groupId ->
                        !selectedLightIds.contains(groupId)
                    } ?: ids.filter { selectedLightIds.contains(it) }

                if (showSelected && lightIds.isNotEmpty()) {
                    selectedLightIds.addAll(lightIds)
                    onLightSelectionChanged()
                } else if (!showSelected && lightIds.isNotEmpty()) {
                    selectedLightIds.removeAll(lightIds)
                    onLightSelectionChanged()
                }
            } catch (e: Exception) {
                logger.error(e)
            }
        }

        override suspend fun onColorSelected(data: List<Long>, color: Int) {
            // Passes the color first, matching changeColor's parameter order.
            changeColor(color,data)
        }


    }

    /**
     * Holds light timestamps; an empty list means every light of the group counts as selected.
     */
    val selectedLightIds = ArrayList<Long>()

    val groupDetailState = MutableLiveData<LightGroup>()

    val viewMode = MutableLiveData(ColorMode.Color)

    private fun beforeUpdate() {
    }

    val deleteResults = MutableLiveData<DeleteGroup.Result>()

    init {
        // Registers this view model with the controller before any of the flows below start
        // collecting.
        controller.attach(this)

        viewModelScope.launch(dispatchers.io) {
            connectionManager.observeLatest().collect {
                logger.debug(it.toString())
            }
        }

        viewModelScope.launchInteractorFlow(observeGroupDetail) {
            it.mapGroupDetail().collect(object : FlowCollector<CombinedResult?> {
                // Switches to the main dispatcher because LiveData.value may only be set on the
                // main thread.
                override suspend fun emit(value: CombinedResult?): Unit = withContext(dispatchers.main) {
                    value?.let {
                        // Emissions without changes are dropped, so observers are not notified
                        // again.
                        if (it.hasChanges) {
                            logger.info("Posting group: ${it.groupDetailModel.state.effectiveOn}, ${it.groupDetailModel.state.brightness}")
                            groupDetailState.value =it.groupDetailModel

                            // Reapplies the current selection to the newly posted group.
                            onLightSelectionChanged()
                        }
                    }
                    Unit
                }
            })
        }

        viewModelScope.launchInteractorFlow(deleteGroup) {
            it.collect { result -> withContext(dispatchers.main) {
                actionManager.getAction()
                // Clears the dirty flag on the shown group and notifies bindings before the delete
                // result is posted.
                groupDetailState.value?.apply {
                    if (dirty) {
                        dirty = false
                        notifyPropertyChanged(BR.dirty)
                    }
                }
                deleteResults.value = result
            } }
        }

    }


    /** Starts showing the group with this id. */
    fun observeGroupDetail(groupId: Long) = this.observeGroupDetail.run(groupId)

    private fun Flow<*>.mapGroupDetail(): Flow<GroupDetailViewModel.CombinedResult> =
        groupWithLightsFactory.create(
            this
        )



    fun setViewMode(value: ColorMode) {
        // Skips reposting an equal mode, but the group's color state is still updated and
        // notified.
        if (viewMode.value != value) viewMode.value = value
        groupDetailState.value?.colorState?.apply {
            mode = value
            notifyPropertyChanged(BR.mode)
        }
    }



    fun setLightsOn(value: Boolean) {
        groupDetailState.value?.lights?.forEach {
            it.setLightOn(value)
        }
    }

    override fun getSelectedLights(): List<LightItemModel> = (
        groupDetailState.value?.lights?.takeIf {
            // An empty selection returns all lights; otherwise lights are matched by timestamp.
            // With selection [5] and lights stamped 5 and 7, only the first is returned. With no
            // group loaded, the result is an empty list.
            selectedLightIds.isEmpty()
        } ?: groupDetailState.value?.lights?.filter { light ->
            selectedLightIds.contains(
                light.timestamp
            )
        } ?: emptyList()
    )

    // Updates the group's displayed name and light state for the current selection
    private fun onLightSelectionChanged() = viewModelScope.launch {
        groupDetailState.value?.let {
            val lights = getSelectedLights()

            val groupSize = lights.count()


            // The && binds before ||. With three lights, selecting all gives the group name, one
            // gives that light's id, and two give "Light group (2)". A size of 0 only occurs for a
            // group without lights, since an empty selection counts as all lights.
            if (groupSize == 0 || groupSize == it.lights.count() && groupSize > 1)
                it.setName(it.groupName)
             else if (groupSize == 1) it.setName(lights.first().lightId ?: return@launch)
             else it.setName("Light group ($groupSize)")

            it.state.updateLights(lights)
        }
    }

    /**
     * The controller switches the lights and shows the change on the group. Nothing happens while no
     * group is loaded.
     */
    suspend fun applyScene(sceneId: Long, sceneName: String) = controller.setStateForScene(sceneId, sceneName)

    /**
     * Does nothing while no group is loaded; otherwise passes the current group state to the
     * controller.
     */
    suspend fun toggleLights(data: List<Long>) {
        groupDetailState.value?.state?.let {
            beforeUpdate()
            controller.toggleLights(data, it)
        }
    }

    suspend fun changeColor(i: Int, lightIds: List<Long>) {
        groupDetailState.value?.state?.let {
            beforeUpdate()
            controller.changeColor(i,lightIds, it)
        }
    }

    suspend fun changeBrightness(i: Int, lightIds:List<Long>, animateOff:Boolean) {
        groupDetailState.value?.state?.let {
            beforeUpdate()
            controller.changeBrightness(i, lightIds, it, animateOff)
        }
    }

    /**
     * hasChanges decides whether the model is posted to groupDetailState.
     */
    data class CombinedResult(
        val hasChanges: Boolean,
        val groupDetailModel: LightGroup
    )


}
