/*
 * Holds a light's startup mode and configured flag, each null when missing from the decoded JSON.
 */
package app.fenlalia.hueApi.domain.entities.light

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Startup (
    @field:Json(name = "mode") val mode: String? = null,
    @field:Json(name = "configured") val configured: Boolean? = null
)
