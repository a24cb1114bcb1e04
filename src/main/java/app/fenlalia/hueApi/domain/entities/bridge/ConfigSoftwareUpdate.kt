/*
 * Holds the bridge's software update settings read from JSON keys such as "updatestate" and
 * "devicetypes"; every property declares a default of 0, false or null.
 */
package app.fenlalia.hueApi.domain.entities.bridge

import app.fenlalia.hueApi.domain.entities.DeviceTypes
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class ConfigSoftwareUpdate(
    @field:Json(name = "updatestate")
    val updateState: Int = 0,
    @field:Json(name = "checkforupdate")
    val checkForUpdate: Boolean = false,
    @field:Json(name = "devicetypes")
    val deviceTypes: DeviceTypes? = null,
    @field:Json(name = "url")
    val url: String? = null,
    @field:Json(name = "text")
    val text: String? = null,
    @field:Json(name = "notify")
    val notify: Boolean = false,
)
