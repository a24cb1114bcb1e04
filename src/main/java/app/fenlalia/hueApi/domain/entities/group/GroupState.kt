package app.fenlalia.hueApi.domain.entities.group

import teldeza.Bj0
import teldeza.Dj0

/**
 * Every field defaults to null, so an instance can carry just the properties being set. The
 * increment fields sit beside the absolute ones they adjust, for example bri_inc beside bri.
 */
@Dj0(generateAdapter = true)
data class GroupState
(
        @field:Bj0(name = "on") val on: Boolean? = null,
        @field:Bj0(name = "bri") val bri: Int? = null,
        @field:Bj0(name = "hue") val hue: Int? = null,
        @field:Bj0(name = "sat") val sat: Int? = null,
        @field:Bj0(name = "xy") val xy: List<Float>? = null,
        @field:Bj0(name = "ct") var ct: Int? = null,
        @field:Bj0(name = "alert") val alert: String? = null,
        @field:Bj0(name = "effect") val effect: String? = null,
        @field:Bj0(name = "transitionTime") val transitionTime: Int? = null,
        @field:Bj0(name = "bri_inc") val briInc: Int? = null,
        @field:Bj0(name = "sat_inc") val satInc: Int? = null,
        @field:Bj0(name = "hue_inc") val hueInc: Int? = null,
        @field:Bj0(name = "ct_inc") val ctInc: Int? = null,
        @field:Bj0(name = "xy_inc") val xyInc: Int? = null,
        @field:Bj0(name = "scene") val scene: String? = null
)
