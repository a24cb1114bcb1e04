package app.fenlalia.hueApi.domain.entities.bridge

import teldeza.GenerateAdapter
import teldeza.Labeled

/**
 * Every parameter has a default, so HueBridge() with no arguments is valid and any key can be
 * absent. An absent text or nested field reads as null, but dhcp, linkButton, portalServices and
 * factoryNew read as false and proxyPort as 0, so a missing value looks the same as a real false
 * or 0. Keep labels exact: "UTC" is uppercase.
 */
@GenerateAdapter(generateAdapter = true)
data class HueBridge(
    @Labeled(name = "name") val name: String? = null,
    @Labeled(name = "zigbeechannel") val zigbeeChannel: String? = null,
    @Labeled(name = "bridgeid") val bridgeId: String? = null,
    @Labeled(name = "mac") val mac: String? = null,
    @Labeled(name = "dhcp") val dhcp: Boolean = false,
    @Labeled(name = "ipaddress") val ipAddress: String? = null,
    @Labeled(name = "netmask") val netmask: String? = null,
    @Labeled(name = "gateway") val gateway: String? = null,
    @Labeled(name = "proxyaddress") val proxyAddress: String? = null,
    @Labeled(name = "proxyport") val proxyPort: Int = 0,
    @Labeled(name = "UTC") val utc: String? = null,
    @Labeled(name = "localtime") val localTime: String? = null,
    @Labeled(name = "timezone") val timeZone: String? = null,
    @Labeled(name = "modelid") val modelId: String? = null,
    @Labeled(name = "datastoreversion") val dataStoreVersion: String? = null,
    @Labeled(name = "swversion") val softwareVersion: String? = null,
    @Labeled(name = "apiversion") val apiVersion: String? = null,
    @Labeled(name = "swupdate") val softwareUpdate: ConfigSoftwareUpdate? = null,
    @Labeled(name = "swupdate2") val softwareUpdate2: ConfigSoftwareUpdate2? = null,
    @Labeled(name = "linkbutton") val linkButton: Boolean = false,
    @Labeled(name = "portalservices") val portalServices: Boolean = false,
    @Labeled(name = "portalconnection") val portalConnection: String? = null,
    @Labeled(name = "portalstate") val portalState: PortalState? = null,
    @Labeled(name = "internetservices") val internetServices: InternetServices? = null,
    @Labeled(name = "factorynew") val factoryNew: Boolean = false,
    @Labeled(name = "replacesbridgeid") val replacesBridgeId: String? = null,
    @Labeled(name = "backup") val backup: ConfigBackup? = null,
    @Labeled(name = "starterkitid") val starterKitId: String? = null,
    @Labeled(name = "whitelist") val whiteList: Map<String, WhiteListItem>? = null
)
