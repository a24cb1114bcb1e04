/*
 * Describes a group state as a JSON object. Every field is nullable and defaults to null, so under
 * Moshi's default writer settings only the values that were set are written. Absolute values such
 * as bri and ct sit beside the matching *_inc fields. ct is the only mutable property.
 */
package app.fenlalia.hueApi.domain.entities.group

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupState
(
        @field:Json(name = "on") val on: Boolean? = null,
        @field:Json(name = "bri") val bri: Int? = null,
        @field:Json(name = "hue") val hue: Int? = null,
        @field:Json(name = "sat") val sat: Int? = null,
        @field:Json(name = "xy") val xy: List<Float>? = null,
        @field:Json(name = "ct") var ct: Int? = null,
        @field:Json(name = "alert") val alert: String? = null,
        @field:Json(name = "effect") val effect: String? = null,
        @field:Json(name = "transitionTime") val transitionTime: Int? = null,
        @field:Json(name = "bri_inc") val briInc: Int? = null,
        @field:Json(name = "sat_inc") val satInc: Int? = null,
        @field:Json(name = "hue_inc") val hueInc: Int? = null,
        @field:Json(name = "ct_inc") val ctInc: Int? = null,
        @field:Json(name = "xy_inc") val xyInc: Int? = null,
        @field:Json(name = "scene") val scene: String? = null
)
