package teldeza

import kotlinx.coroutines.withContext

class GroupDetailControllerImpl(
    private val dispatchers: CoroutineDispatchers,
    private val localSceneLightStore: LocalSceneLightStore,
    private val lightController: LightControllerImpl<LightItemModel>
) : GroupDetailController<LightItemModel>, LightController<LightItemModel> {

    /**
     * attach must run before setStateForScene, otherwise reading viewModel throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: GroupDetailViewModel

    override suspend fun setStateForScene(sceneId: Long, sceneName: String): Unit = withContext(dispatchers.io) {
        val sceneLightStates = localSceneLightStore.sceneLightStateDao.getLightStates(sceneId)
        // With no current state, the scene is not applied at all.
        val currentState = viewModel.groupDetailState.d() ?: return@withContext

        for (sceneLightState in sceneLightStates) {
            // Scene entries whose lightId matches no light's group name are skipped.
            val light = currentState.lights
                .firstOrNull { it.getGroupName() == sceneLightState.lightId } ?: continue

            light.light.setOn(sceneLightState.isOn())
            light.light.setHue(sceneLightState.getHue())
            light.light.setBrightness(sceneLightState.getBrightness())
            light.applyLightStates(
                listOf(sceneLightState),
                true,
                false
            )
        }
        // All lights are pushed in a single immediate update after the loop, with a snackbar,
        // instead of once per light.
        currentState.state.updateLights(
            newState = currentState.lights,
            immediate = true,
            showSnackbar = true
        )

    }

    override fun attach(viewModel: GroupDetailViewModel) {
        this.viewModel = viewModel
        // The wrapped controller works on the same view model as its light container.
        lightController.lightContainer = viewModel
    }

    override suspend fun changeBrightness(currentBrightness: Int, changeIds: List<Long>, controllerType: LightsState, isOn: Boolean) =
        lightController.changeBrightness(currentBrightness, changeIds, controllerType, isOn)

    override suspend fun toggleLights(isOn: List<Long>, lightsState: LightsState) =
        lightController.toggleLights(isOn, lightsState)

    override suspend fun changeColor(currentHue: Int, changeIds: List<Long>, controllerType: LightsState) =
        lightController.changeColor(currentHue, changeIds, controllerType)

}
