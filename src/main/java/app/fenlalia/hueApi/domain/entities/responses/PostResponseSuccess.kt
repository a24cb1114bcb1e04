/*
 * Success payload of a post reply; id is null when the key is absent.
 */
package app.fenlalia.hueApi.domain.entities.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostResponseSuccess(
    @field:Json(name = "id") val id: String? = null,
)
