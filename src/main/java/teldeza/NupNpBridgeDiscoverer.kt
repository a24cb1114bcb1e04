/*
 * Discovers bridges with one HTTP call to the discovery API, whose host is taken from
 * BridgeDiscoveryApi.discoveryUrl. Each result is mapped through the mapper, and each bridge's IP
 * is logged and emitted. The flow is cold, so the request runs again on every collection.
 */
package teldeza

import java.net.URI
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.logging.HttpLoggingInterceptor

internal class NupNpBridgeDiscoverer(
        httpLoggingInterceptor: HttpLoggingInterceptor,
        logger: Logger3,
        private val bridgeDiscoveryMapper: BridgeDiscoveryMapper
) : HueBridgeClient(httpLoggingInterceptor, logger, true, false, URI(BridgeDiscoveryApi.discoveryUrl).authority, "", 0, 0, 0, 448),
        BridgeDiscoverer {

    /** A single call per collection: there is nothing to stop. */
    override suspend fun stop() {}

    /**
     * Built from the retrofit instance that the base client sets up.
     */
    private val bridgeDiscoveryService: BridgeDiscoveryApi =
            retrofit.create(BridgeDiscoveryApi::class.java)

    override suspend fun findBridges(): Flow<String> = flow {
        val response = bridgeDiscoveryService.discoverBridges().executeCall()
                .toNetworkResult { found -> found.map { bridgeDiscoveryMapper.map(it) } }

        // When the result carries no data, the flow ends without emitting anything.
        @Suppress("UNCHECKED_CAST")
        val bridges = response.data as List<Bridge>? ?: return@flow

        for (bridge in bridges) {
            logger.log("Found IP: ${bridge.ip}")
            emit(bridge.ip)
        }
    }
}
