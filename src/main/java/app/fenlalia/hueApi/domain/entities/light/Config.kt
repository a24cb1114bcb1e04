/*
 * Holds a light's archetype, function and direction strings and its startup settings, all optional
 * and null when the JSON lacks them.
 */
package app.fenlalia.hueApi.domain.entities.light

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Config(
    @field:Json(name = "archetype") val archetype: String? = null,
    @field:Json(name = "function") val function: String? = null,
    @field:Json(name = "direction") val direction: String? = null,
    @field:Json(name = "startup") val startup: Startup? = null
)
