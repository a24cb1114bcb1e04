package app.fenlalia.hueApi.domain.entities.bridge

import app.fenlalia.hueApi.domain.entities.DeviceTypes
import teldeza.GenerateAdapter
import teldeza.Labeled

/**
 * Keys missing from the JSON keep their defaults of 0, false or null. The labels map lowercase
 * keys such as "updatestate" to these properties.
 */
@GenerateAdapter(generateAdapter = true)
data class ConfigSoftwareUpdate(
    @field:Labeled(name = "updatestate")
    val updateState: Int = 0,
    @field:Labeled(name = "checkforupdate")
    val checkForUpdate: Boolean = false,
    @field:Labeled(name = "devicetypes")
    val deviceTypes: DeviceTypes? = null,
    @field:Labeled(name = "url")
    val url: String? = null,
    @field:Labeled(name = "text")
    val text: String? = null,
    @field:Labeled(name = "notify")
    val notify: Boolean = false,
)
