package teldeza

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flattenMerge

class HueBridgeDiscoveryService(
    private val discoverers: Set<@JvmSuppressWildcards BridgeDiscoverer>,
    private val logger: Logger3,
) : DiscoveryService {

    override suspend fun stop() {
        discoverers.forEach {
            logger.info("Stopping search for $it")
            // Each stop has its own try, so one failing discoverer does not keep the rest running.
            try {
                it.stop()
            } catch (e: Exception) {
                logger.error("Exception on stopping bridgediscoverer")
            }
        }
    }

    override suspend fun observeDiscoveredBridges(
        knownIps: List<String>,
        timeout: Long,
        onBridgeFound: suspend (String) -> Unit,
    ) {
        val found = mutableListOf<String>()
        logger.info("Starting discovery")
        // found is passed to the filter as blacklistIp and grows with each emitted IP.
        NestedFlow(discoverers.map { it.discover() }.asFlow().flattenMerge()).flattenMerge().collect(
            DiscoveredBridgeFilter(
                object : FlowCollector<String> {
                    override suspend fun emit(value: String) {
                        logger.info("Found new IP: $value")
                        found.add(value)
                        onBridgeFound(value)
                    }


                },
                this,
                blacklistIp = found,
                whitelistIp = knownIps
            )
        )
    }

}
