/*
 * Wraps one optional ResponseError under the JSON key error, which is null when absent.
 */
package app.fenlalia.base.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseErrorResult(
    @Json(name = "error")
    val error: ResponseError? = null
)
