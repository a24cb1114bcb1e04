package teldeza

import app.fenlalia.hueApi.domain.entities.BridgeDiscoveryResult
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface BridgeDiscoveryApi {

    /**
     * Discovery queries the discovery service at discoveryUrl.
     */
    @GET
    fun discoverBridges(@Url url: String = discoveryUrl): Call<List<BridgeDiscoveryResult>>

    companion object {
        /** The discovery service's address: a setting, so that runs and tests can point it at this machine. */
        @JvmStatic
        var discoveryUrl: String = System.getProperty("fenlalia.discoveryUrl", "https://discovery.meethue.com")
    }
}
