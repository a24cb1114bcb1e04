package app.fenlalia.hueApi.domain.entities.bridge

import teldeza.GenerateAdapter
import teldeza.Labeled

/**
 * Absent keys default to false or null. The labels tie lowercase keys such as "lastchange" to
 * camel-case properties.
 */
@GenerateAdapter(generateAdapter = true)
data class ConfigSoftwareUpdate2(
    @field:Labeled(name = "checkforupdate")
    val checkForUpdate: Boolean = false,
    @field:Labeled(name = "lastchange")
    val lastChange: String? = null,
    @field:Labeled(name = "bridge")
    val bridge: ConfigSoftwareUpdate2Bridge? = null,
    @field:Labeled(name = "state")
    val state: String? = null,
    @field:Labeled(name = "autoinstall")
    val autoInstall: ConfigSoftwareUpdate2AutoInstall? = null,
)
