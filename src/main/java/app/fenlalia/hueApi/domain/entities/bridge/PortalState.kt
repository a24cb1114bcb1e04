package app.fenlalia.hueApi.domain.entities.bridge

import teldeza.Labeled
import teldeza.GenerateAdapter

@GenerateAdapter(generateAdapter = true)
data class PortalState(
    @field:Labeled(name = "signedon")
    var isSignedOn: Boolean = false,
    @field:Labeled(name = "incoming")
    var isIncoming: Boolean = false,
    @field:Labeled(name = "outgoing")
    var isOutgoing: Boolean = false,
    @field:Labeled(name = "communication")
    var communication: String? = null

)
