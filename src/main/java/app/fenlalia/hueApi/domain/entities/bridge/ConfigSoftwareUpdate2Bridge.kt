/*
 * Holds the bridge's software update state and last install value, both optional strings.
 */
package app.fenlalia.hueApi.domain.entities.bridge

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigSoftwareUpdate2Bridge(
    @Json(name = "state") val state: String? = null,
    @Json(name = "lastinstall") val lastinstall: String? = null
)
