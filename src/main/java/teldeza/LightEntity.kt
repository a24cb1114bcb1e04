package teldeza

/**
 * A row of the lights table. hueId is the light's id on its bridge. Power, brightness, colour and
 * reachability change as the app sets them.
 */
data class LightEntity(
    @JvmField val id: Long,
    @JvmField val hueId: String,
    @JvmField val bridgeId: Long,
    @JvmField val name: String?,
    @JvmField val modelId: String,
    @JvmField val swVersion: String,
    @JvmField val lightType: Int,
    @JvmField var brightness: Int,
    @JvmField var isOn: Boolean,
    @JvmField var color: Int,
    @JvmField var reachable: Boolean,
    @JvmField val mode: LightMode,
    @JvmField val archType: String
) : Identifiable {
    override fun getId() = id
}
