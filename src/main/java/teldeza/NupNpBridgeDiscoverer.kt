package teldeza

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class NupNpBridgeDiscoverer(
        httpLoggingInterceptor: RK0,
        private val logger: Logger3,
        private val bridgeDiscoveryMapper: BridgeDiscoveryMapper
) : HueBridgeClient(httpLoggingInterceptor, logger, true, false, "", ""),
        BridgeDiscoverer {

    override suspend fun onCleanup() {}

    private val bridgeDiscoveryService: BridgeDiscoveryApi =
            retrofit.create(BridgeDiscoveryApi::class.java)

    /**
     * The flow is cold, so the discovery call runs again for each collection.
     */
    override suspend fun findBridges(): Flow<String> = flow {
        val response = mapResponseResult(
                executeCall(bridgeDiscoveryService.discoverBridges()),
                bridgeDiscoveryMapper.toSuspendFunction().toListMapper()
        )

        // Null data ends the flow without emitting anything.
        @Suppress("UNCHECKED_CAST")
        val bridges = response.data as List<Bridge>? ?: return@flow

        for (bridge in bridges) {
            logger.log("Found IP: ${bridge.ip}")
            // One IP is emitted per bridge, in response order.
            emit(bridge.ip)
        }
    }
}
