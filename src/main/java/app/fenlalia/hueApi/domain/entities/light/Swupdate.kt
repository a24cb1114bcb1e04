/*
 * Holds a light's software update state and last install text, each null when absent from the
 * JSON.
 */
package app.fenlalia.hueApi.domain.entities.light

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Swupdate (
    @field:Json(name = "state") val state: String? = null,
    @field:Json(name = "lastinstall") val lastinstall: String? = null
)
