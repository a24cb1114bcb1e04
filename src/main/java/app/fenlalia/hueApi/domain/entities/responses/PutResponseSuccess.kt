package app.fenlalia.hueApi.domain.entities.responses

import teldeza.Json
import teldeza.JsonClass

/**
 * The JSON key "address" is exposed as id, and both properties default to null.
 */
@JsonClass(generateAdapter = true)
data class PutResponseSuccess(
  @Json(name = "address")
  val id: String? = null,
  @Json(name = "value")
  val value: Any? = null,
)
