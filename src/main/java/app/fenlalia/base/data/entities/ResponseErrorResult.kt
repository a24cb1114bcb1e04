package app.fenlalia.base.data.entities

import teldeza.Json
import teldeza.JsonClass

/**
 * A missing "error" key leaves error null.
 */
@JsonClass(generateAdapter = true)
data class ResponseErrorResult(
    @Json(name = "error")
    val error: ResponseError? = null
)
