/*
 * Holds one write result: JSON key "address" fills id, and "value" may hold any JSON value.
 */
package app.fenlalia.hueApi.domain.entities.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PutResponseSuccess(
  @Json(name = "address")
  val id: String? = null,
  @Json(name = "value")
  val value: Any? = null,
)
