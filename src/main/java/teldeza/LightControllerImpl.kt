package teldeza

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class LightControllerImpl<T : LightItemModel>(
    private val updateLightColor: SetLightsColorUseCase,
    private val updateLightBrightness: SetLightsBrightnessParams,
    private val toggleLights: SetLightsUseCase
) : LightController<T> {

    /**
     * Must be assigned before any controller call; until then, reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var lightContainer: SelectionSource<T>

    /** The steps of a drag wait their turn, so that they reach the bridge in the order they were made. */
    private val steps = Mutex()

    override suspend fun changeBrightness(
        brightness: Int,
        lightIds: List<Long>,
        lightsState: LightsState,
        on: Boolean
    ): Unit = steps.withLock {
        withContext(updateLightBrightness.dispatcher) {
            val lights = lightContainer.getSelectedLights()
            // Ids not present in the container are skipped without error.
            val toUpdate = lights.filter { lightIds.contains(it.id) }

            // Set the model's light properties
            for (light in toUpdate) {
                // The model is changed before the UI refresh and the use case, so both see the new
                // brightness.
                light.setBrightness(brightness)
            }
            // Update UI
            lightsState.applyLights(lights, on, false)
            // Update model's lights
            updateLightBrightness(SetLightsBrightnessParams.Params(toUpdate, brightness, EventSource.APP, true))
        }
    }

    override suspend fun toggleLights(lightIds: List<Long>, lightsState: LightsState) {
        withContext(toggleLights.dispatcher) {
            val lights = lightContainer.getSelectedLights()
            val selected = lights.filter { lightIds.contains(it.id) }
            // If any selected light is on, every selected light goes off; only when none is on do
            // they all turn on.
            val isAnyEnabled = selected.any { it.isOn }
            // Set the model's light properties
            for (chip in selected) {
                // Turn all lights on/off based on if any light is on
                chip.setLightOn(!isAnyEnabled)
            }
            // Passes the full list, not just the selection, so the UI redraws every light.
            lightsState.applyLights(lights, true, true)
            // Update model's lights
            toggleLights(SetLightsUseCase.Params(selected, !isAnyEnabled, EventSource.APP))
        }
    }

    override suspend fun changeColor(color: Int, lightIds: List<Long>, lightsState: LightsState): Unit = steps.withLock {
        withContext(updateLightColor.dispatcher) {
            val lights = lightContainer.getSelectedLights()
            var isTurningOn = false
            val toUpdate = lights.filter { lightIds.contains(it.id) }
            // Set the model's light properties
            for (light in toUpdate) {
                light.setColor(color)
                // A colour change also powers up lights that are off. isTurningOn becomes true
                // once any light was switched on here, and it is passed to the use case.
                if (!light.isOn) {
                    light.setLightOn(true)
                    isTurningOn = true
                }
            }
            // Actually updating the UI
            lightsState.setLightIds(LightsState.onColors(lights), true)
            // Update model's lights
            updateLightColor(SetLightsColorUseCase.Params(toUpdate, color, isTurningOn, true))
        }
    }

}
