/*
 * Holds the bridge's automatic-install setting: an optional update time string and an on/off flag.
 */
package app.fenlalia.hueApi.domain.entities.bridge

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigSoftwareUpdate2AutoInstall(
    @Json(name = "updatetime") val updateTime: String? = null,
    @Json(name = "on") val on: Boolean = false
)
