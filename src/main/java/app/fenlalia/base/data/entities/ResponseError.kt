/*
 * Moshi-mapped error payload with three optional fields, each of which defaults to null when its
 * JSON key is absent.
 */
package app.fenlalia.base.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseError(
    @Json(name = "type")
    val type: Int? = null,
    @Json(name = "address")
    val address: String? = null,
    @Json(name = "description")
    val description: String? = null
)
