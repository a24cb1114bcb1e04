package teldeza

/** Changes the selected lights of a room and shows the change on the room's state. */
interface LightController<T> {
    suspend fun changeBrightness(brightness: Int, lightIds: List<Long>, lightsState: LightsState, on: Boolean)

    suspend fun toggleLights(lightIds: List<Long>, lightsState: LightsState)

    suspend fun changeColor(color: Int, lightIds: List<Long>, lightsState: LightsState)
}
