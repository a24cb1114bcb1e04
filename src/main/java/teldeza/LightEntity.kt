package teldeza

/**
 * A row of the lights table. hueId is the light's id on its bridge.
 */
data class LightEntity(
    @JvmField val id: Long,
    @JvmField val hueId: String,
    @JvmField val bridgeId: Long,
    @JvmField val name: String?,
    @JvmField val modelId: String,
    @JvmField val swVersion: String,
    @JvmField val lightType: Int,
    @JvmField val brightness: Int,
    @JvmField val isOn: Boolean,
    @JvmField val color: Int,
    @JvmField val reachable: Boolean,
    @JvmField val mode: LightMode,
    @JvmField val archType: String
) : Identifiable {
    override fun getId() = id
}
