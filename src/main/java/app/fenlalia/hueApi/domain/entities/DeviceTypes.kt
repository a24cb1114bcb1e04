/*
 * Holds a bridge flag and two untyped lists named lights and sensors, each taking a default when
 * its key is absent.
 */
package app.fenlalia.hueApi.domain.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceTypes(
    @Json(name = "bridge") val bridge: Boolean = false,

    @Json(name = "lights") val lights: List<Any>? = null,

    @Json(name = "sensors") val sensors: List<Any>? = null,
)
