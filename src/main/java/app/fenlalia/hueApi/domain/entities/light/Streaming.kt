/*
 * Holds a light's streaming renderer and proxy flags, each null when missing from the decoded
 * JSON.
 */
package app.fenlalia.hueApi.domain.entities.light

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Streaming (
    @field:Json(name = "renderer") val renderer: Boolean? = null,
    @field:Json(name = "proxy") val proxy: Boolean? = null
)
