/*
 * One post reply entry: a success object carrying an id, or an error object; absent keys stay
 * null.
 */
package app.fenlalia.hueApi.domain.entities.responses

import app.fenlalia.base.data.entities.ResponseError
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BridgePostResponse(
    @field:Json(name = "success") val successPost: PostResponseSuccess? = null,
    @field:Json(name = "error") val error: ResponseError? = null,
)
