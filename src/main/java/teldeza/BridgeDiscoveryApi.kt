package teldeza

import app.fenlalia.hueApi.domain.entities.BridgeDiscoveryResult

interface BridgeDiscoveryApi {

    /**
     * Discovery always queries this fixed public discovery URL.
     */
    @lM0("https://discovery.meethue.com")
    fun discoverBridges(): AL0<List<BridgeDiscoveryResult>>
}
