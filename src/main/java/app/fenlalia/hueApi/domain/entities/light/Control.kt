/*
 * Holds a light's control limits and colour gamut as read from JSON; every field is optional and
 * stays null when its key is absent.
 */
package app.fenlalia.hueApi.domain.entities.light

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Control(
  @Json(name = "mindimlevel")
  val mindimlevel: Int? = null,
 @Json(name = "maxlumen")
  val maxlumen: Int? = null,
 @Json(name = "colorgamuttype")
  val colorgamuttype: String? = null,
 @Json(name = "colorgamut")
  val colorgamut: List<List<Double>>? = null
)
