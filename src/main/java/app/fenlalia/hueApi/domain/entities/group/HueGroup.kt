/*
 * Describes a Hue group as read from JSON; every property is nullable and defaults to null, so
 * absent keys leave it null.
 */
package app.fenlalia.hueApi.domain.entities.group

import app.fenlalia.hueApi.domain.entities.Action
import app.fenlalia.hueApi.domain.entities.EntertainmentStream
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter uses the annotated keys, so "state" fills powerState and "class" fills
 * roomClass.
 */
@JsonClass(generateAdapter = true)
data class HueGroup(
	@field:Json(name = "name")
	var name: String? = null,
	@field:Json(name = "lights")
	var lights: List<String>? = null,
	@field:Json(name = "type")
	var type: String? = null,
	@field:Json(name = "state")
	var powerState: GroupPowerState? = null,
	@field:Json(name = "recycle")
	var isRecycle: Boolean? = null,
	@field:Json(name = "class")
	var roomClass: String? = null,
	@field:Json(name = "action")
	var action: Action? = null,
	@field:Json(name = "stream")
	var stream: EntertainmentStream? = null,
	@field:Json(name = "locations")
	var locations: Map<String,List<Double>>? = null
)
