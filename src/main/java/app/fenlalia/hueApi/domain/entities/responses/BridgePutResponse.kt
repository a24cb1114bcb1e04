/*
 * One put reply entry: an untyped success value or an error object, each null when absent.
 */
package app.fenlalia.hueApi.domain.entities.responses

import app.fenlalia.base.data.entities.ResponseError
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BridgePutResponse(
    @field:Json(name = "success") val successPut: Any? = null,
    @field:Json(name = "error") val error: ResponseError? = null,
)
