package app.fenlalia.hueApi.domain.entities.group

import app.fenlalia.hueApi.domain.entities.Action
import app.fenlalia.hueApi.domain.entities.EntertainmentStream
import teldeza.Bj0
import teldeza.Dj0

/**
 * Some property names differ from their keys: "state" is held in powerState, "class" in roomClass
 * and "recycle" in isRecycle. Every property defaults to null, so any key may be absent.
 */
@Dj0(generateAdapter = true)
data class HueGroup(
	@field:Bj0(name = "name")
	var name: String? = null,
	@field:Bj0(name = "lights")
	var lights: MutableList<String>? = null,
	@field:Bj0(name = "type")
	var type: String? = null,
	@field:Bj0(name = "state")
	var powerState: GroupPowerState? = null,
	@field:Bj0(name = "recycle")
	var isRecycle: Boolean? = null,
	@field:Bj0(name = "class")
	var roomClass: String? = null,
	@field:Bj0(name = "action")
	var action: Action? = null,
	@field:Bj0(name = "stream")
	var stream: EntertainmentStream? = null,
	@field:Bj0(name = "locations")
	var locations: Map<String,List<Double>>? = null
)
