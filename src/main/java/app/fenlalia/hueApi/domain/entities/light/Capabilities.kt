/*
 * Holds a light's certified flag and its control and streaming details, each optional and null
 * when absent from JSON.
 */
package app.fenlalia.hueApi.domain.entities.light

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Capabilities(
    @field:Json(name = "certified") val certified: Boolean? = null,
    @field:Json(name = "control") val control: Control? = null,
    @field:Json(name = "streaming") val streaming: Streaming? = null

)
