/*
 * Holds the newer software update block, whose "bridge" and "autoinstall" keys map to nested
 * objects; every property defaults to false or null.
 */
package app.fenlalia.hueApi.domain.entities.bridge

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class ConfigSoftwareUpdate2(
    @field:Json(name = "checkforupdate")
    val checkForUpdate: Boolean = false,
    @field:Json(name = "lastchange")
    val lastChange: String? = null,
    @field:Json(name = "bridge")
    val bridge: ConfigSoftwareUpdate2Bridge? = null,
    @field:Json(name = "state")
    val state: String? = null,
    @field:Json(name = "autoinstall")
    val autoInstall: ConfigSoftwareUpdate2AutoInstall? = null,
)
