/*
 * Data holder for the portal sign-on, incoming and outgoing flags plus a communication string,
 * each with a default used when its JSON key is missing.
 */
package app.fenlalia.hueApi.domain.entities.bridge

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PortalState(
    @field:Json(name = "signedon")
    var isSignedOn: Boolean = false,
    @field:Json(name = "incoming")
    var isIncoming: Boolean = false,
    @field:Json(name = "outgoing")
    var isOutgoing: Boolean = false,
    @field:Json(name = "communication")
    var communication: String? = null

)
