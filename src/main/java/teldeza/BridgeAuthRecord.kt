package teldeza

/**
 * A row of scene_lights: the state one light takes in one scene.
 */
data class BridgeAuthRecord(
    @JvmField val id: Long,
    @JvmField val bridgeId: Long,
    @JvmField val lightId: Long,
    @JvmField val hueLightId: String,
    @JvmField val sceneId: Long,
    @JvmField val brightness: Int,
    @JvmField val isOn: Boolean,
    @JvmField val color: Int
) : Identifiable {
    override fun getId() = id
}

typealias SceneLightState = BridgeAuthRecord

typealias SceneLightStateEntity = BridgeAuthRecord
