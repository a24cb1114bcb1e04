/*
 * Holds one bridge entry from a discovery response; every field is nullable, so any key may be
 * missing or null.
 */
package app.fenlalia.hueApi.domain.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BridgeDiscoveryResult(
    @Json(name = "id") val id: String?,

    @Json(name = "internalipaddress") val ipAddress: String?,

    @Json(name = "macaddress") val macAddress: String?,

    @Json(name = "name") val name: String?,
)
