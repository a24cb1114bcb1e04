/*
 * Models one light as returned in JSON, with every key optional and nested objects for state,
 * software update, capabilities and config. Moshi generates the adapter that maps each field to
 * the key named in its annotation.
 */
package app.fenlalia.hueApi.domain.entities.light

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HueLight(
  @Json(name = "state")
  val state: HueLightState? = null,
 @Json(name = "swupdate")
  val swupdate: Swupdate? = null,
 @Json(name = "type")
  val type: String? = null,
 @Json(name = "name")
  val name: String? = null,
 @Json(name = "modelid")
  val modelid: String? = null,
 @Json(name = "manufacturername")
  val manufacturername: String? = null,
 @Json(name = "productname")
  val productname: String? = null,
 @Json(name = "capabilities")
  val capabilities: Capabilities? = null,
 @Json(name = "config")
  val config: Config? = null,
 @Json(name = "uniqueid")
  val uniqueid: String? = null,
 @Json(name = "swversion")
  val swversion: String? = null
)
