package teldeza

/**
 * A light with the state that is sent to its bridge: the local light id, the bridge it belongs to,
 * its model and type (for the colour gamut) and its power, brightness and colour.
 */
interface Light {
    val id: Long
    val bridgeIdentifier: Long
    val modelId: String
    val lightTypeId: Int
    val isOn: Boolean
    val brightness: Int
    val color: Int

    /** The archetype the bridge reports for the light (LightType2), when known. */
    val productName: String? get() = null
}
