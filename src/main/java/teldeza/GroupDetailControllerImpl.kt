/*
 * Drives the lights of a group detail screen. Applying a scene copies each saved light state onto
 * the matching light in the view model's current state, then pushes all lights at once.
 * Brightness, toggle and color requests go straight to the wrapped light controller. attach must
 * run before setStateForScene, and it also makes the view model the light controller's light
 * container.
 */
package teldeza

import kotlinx.coroutines.withContext

class GroupDetailControllerImpl(
    private val dispatchers: CoroutineDispatchers,
    private val localSceneLightStore: LocalSceneLightStore,
    private val lightController: LightControllerImpl<LightItemModel>
) : GroupDetailController<LightItemModel>, LightController<LightItemModel> {

    /**
     * Set only by attach; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: GroupDetailViewModel

    override suspend fun setStateForScene(sceneId: Long, sceneName: String): Unit = withContext(dispatchers.io) {
        val sceneLightStates = localSceneLightStore.sceneLightStateDao.getStatesForScene(sceneId)
        // If the view model holds no state yet, the stored scene states are read but nothing is
        // applied.
        val currentState = viewModel.groupDetailState.value ?: return@withContext

        for (sceneLightState in sceneLightStates) {
            // Lights are matched by comparing getGroupName() with the stored hueLightId, and a
            // stored state with no match is skipped.
            val light = currentState.lights
                .firstOrNull { it.getGroupName() == sceneLightState.hueLightId } ?: continue

            light.light.isOn = sceneLightState.isOn
            light.light.color = sceneLightState.color
            light.light.brightness = sceneLightState.brightness
            // Each matched light is applied alone with flags true, false, while the final update
            // after the loop passes true, true.
            light.applyLights(
                listOf(light),
                true,
                false
            )
        }
        // All lights are pushed in a single update after the loop instead of once per light.
        currentState.state.applyLights(
            currentState.lights,
            true,
            true
        )

    }

    override fun attach(viewModel: GroupDetailViewModel) {
        this.viewModel = viewModel
        lightController.lightContainer = viewModel
    }

    override suspend fun changeBrightness(currentBrightness: Int, changeIds: List<Long>, controllerType: LightsState, isOn: Boolean) =
        lightController.changeBrightness(currentBrightness, changeIds, controllerType, isOn)

    override suspend fun toggleLights(isOn: List<Long>, lightsState: LightsState) =
        lightController.toggleLights(isOn, lightsState)

    override suspend fun changeColor(currentHue: Int, changeIds: List<Long>, controllerType: LightsState) =
        lightController.changeColor(currentHue, changeIds, controllerType)

}
