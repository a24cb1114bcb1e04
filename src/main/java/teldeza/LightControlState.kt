package teldeza

/** The state of a set of stored lights: a room card's, or all lights of the home list. */
class LightControlState(on: Boolean, lights: List<LightEntity>) :
    LightsState(on, allOn(lights.map { it.toLight() }), anyOn(lights.map { it.toLight() }), lights.map { it.toLight() }) {

    fun updateParseOfState(lights: List<LightEntity>) = updateLights(lights.map { it.toLight() })

    fun updateParseOfAllStates(lights: List<LightEntity>, notify: Boolean) =
        applyLights(lights.map { it.toLight() }, notify, false)
}
