/*
 * One delete reply entry, holding either a success string or an error object; a missing key leaves
 * null.
 */
package app.fenlalia.hueApi.domain.entities.responses

import app.fenlalia.base.data.entities.ResponseError
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BridgeDeleteResponse(
    @field:Json(name = "success") val success: String? = null,
    @field:Json(name = "error") val errorBase: ResponseError? = null,
)
