/*
 * Holds the state object of a Hue light; every property is nullable and defaults to null, so an
 * absent JSON key and an explicit null give the same value.
 */
package app.fenlalia.hueApi.domain.entities.light

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter makes Moshi use HueLightStateJsonAdapter, found by naming convention, instead of
 * reflection.
 */
@JsonClass(generateAdapter = true)
data class HueLightState(
    @field:Json(name = "on") val on: Boolean? = null,
    @field:Json(name = "bri") val bri: Int? = null,
    @field:Json(name = "hue") val hue: Int? = null,
    @field:Json(name = "sat") val sat: Int? = null,
    @field:Json(name = "effect") val effect: String? = null,
    @field:Json(name = "xy") val xy: List<Float>? = null,
    @field:Json(name = "ct") var ct: Int? = null,
    @field:Json(name = "alert") val alert: String? = null,
    @field:Json(name = "colormode") val colormode: String? = null,
    @field:Json(name = "mode") val mode: String? = null,
    @field:Json(name = "reachable") val reachable: Boolean? = null,
)
