/*
 * Models the configuration object a Hue bridge returns as JSON, so Moshi can turn it into a Kotlin
 * value. Every property is bound to its lowercase wire key through @Json, and nested objects such
 * as software update, portal state, internet services, backup and the whitelist are parsed into
 * their own types.
 */
package app.fenlalia.hueApi.domain.entities.bridge

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

/**
 * Moshi's code generation builds the adapter for this class. Each property has a default, so a key
 * missing from the JSON leaves strings and nested objects null, flags false and proxyPort 0. For
 * example, a payload holding only a name yields dhcp == false. The whitelist maps each JSON key to
 * a WhiteListItem.
 */
@JsonClass(generateAdapter = true)
data class HueBridge(
    @Json(name = "name") val name: String? = null,
    @Json(name = "zigbeechannel") val zigbeeChannel: String? = null,
    @Json(name = "bridgeid") val bridgeId: String? = null,
    @Json(name = "mac") val mac: String? = null,
    @Json(name = "dhcp") val dhcp: Boolean = false,
    @Json(name = "ipaddress") val ipAddress: String? = null,
    @Json(name = "netmask") val netmask: String? = null,
    @Json(name = "gateway") val gateway: String? = null,
    @Json(name = "proxyaddress") val proxyAddress: String? = null,
    @Json(name = "proxyport") val proxyPort: Int = 0,
    @Json(name = "UTC") val utc: String? = null,
    @Json(name = "localtime") val localTime: String? = null,
    @Json(name = "timezone") val timeZone: String? = null,
    @Json(name = "modelid") val modelId: String? = null,
    @Json(name = "datastoreversion") val dataStoreVersion: String? = null,
    @Json(name = "swversion") val softwareVersion: String? = null,
    @Json(name = "apiversion") val apiVersion: String? = null,
    @Json(name = "swupdate") val softwareUpdate: ConfigSoftwareUpdate? = null,
    @Json(name = "swupdate2") val softwareUpdate2: ConfigSoftwareUpdate2? = null,
    @Json(name = "linkbutton") val linkButton: Boolean = false,
    @Json(name = "portalservices") val portalServices: Boolean = false,
    @Json(name = "portalconnection") val portalConnection: String? = null,
    @Json(name = "portalstate") val portalState: PortalState? = null,
    @Json(name = "internetservices") val internetServices: InternetServices? = null,
    @Json(name = "factorynew") val factoryNew: Boolean = false,
    @Json(name = "replacesbridgeid") val replacesBridgeId: String? = null,
    @Json(name = "backup") val backup: ConfigBackup? = null,
    @Json(name = "starterkitid") val starterKitId: String? = null,
    @Json(name = "whitelist") val whiteList: Map<String, WhiteListItem>? = null
)
