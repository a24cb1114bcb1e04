/*
 * Holds one set of light state values as a mutable data class, with each property's JSON key fixed
 * by its annotation.
 */
package app.fenlalia.hueApi.domain.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property has a default, so JSON lacking any key still yields an instance with those
 * defaults.
 */
@JsonClass(generateAdapter = true)
data class Action(
  @field:Json(name = "isOn") var isOn: Boolean = false,
  @field:Json(name = "bri") var bri: Int = 0,
  @field:Json(name = "hue") var hue: Int = 0,
  @field:Json(name = "sat") var sat: Int = 0,
  @field:Json(name = "effect") var effect: String? = null,
  @field:Json(name = "xy") var xy: List<Float>? = null,
  @field:Json(name = "ct") var ct: Int = 0,
  @field:Json(name = "alert") var alert: String? = null,
  @field:Json(name = "colormode") var colormode: String? = null
)
