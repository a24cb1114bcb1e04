package app.fenlalia.hueApi.domain.entities.responses

import teldeza.Json
import teldeza.JsonClass

/**
 * id stays null when the success object has no id key.
 */
@JsonClass(generateAdapter = true)
data class PostResponseSuccess(
    @field:Json(name = "id") val id: String? = null,
)
