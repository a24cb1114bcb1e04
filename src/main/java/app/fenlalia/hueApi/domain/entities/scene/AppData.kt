/*
 * Holds a numeric version and a string payload, both optional and null when their JSON keys are
 * absent.
 */
package app.fenlalia.hueApi.domain.entities.scene

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppData(
  @Json(name = "version")
  val version: Int? = null,
  @Json(name = "data")
  val data: String? = null,
)
