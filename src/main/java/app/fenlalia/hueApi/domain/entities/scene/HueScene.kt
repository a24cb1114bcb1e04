/*
 * Models a scene as it appears in JSON, with every property nullable and defaulting to null so
 * that absent keys are accepted. The nested "appdata" object becomes an AppData, and "lightstates"
 * maps each string key to a HueLightState.
 */
package app.fenlalia.hueApi.domain.entities.scene

import app.fenlalia.hueApi.domain.entities.light.HueLightState
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Tells Moshi to use a dedicated adapter class for this type instead of reflection.
 */
@JsonClass(generateAdapter = true)
data class HueScene(
  @Json(name = "name")
  val name: String? = null,
  @Json(name = "type")
  val type: String? = null,
  @Json(name = "group")
  val group: String? = null,
  @Json(name = "lights")
  val lights: List<String>? = null,
  @Json(name = "owner")
  val owner: String? = null,
  @Json(name = "recycle")
  val recycle: Boolean? = null,
  @Json(name = "locked")
  val locked: Boolean? = null,
  @Json(name = "appdata")
  val appData: AppData? = null,
  @Json(name = "picture")
  val picture: String? = null,
  @Json(name = "lastupdated")
  val lastupdated: String? = null,
  @Json(name = "version")
  val version: Int? = null,
  @Json(name = "lightstates")
  val lightStates: Map<String, HueLightState>? = null,
  @Json(name = "storelightstate")
  val storeLightState: Boolean? = null,
)
