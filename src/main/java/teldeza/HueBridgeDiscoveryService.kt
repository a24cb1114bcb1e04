/*
 * Runs the discoverers concurrently and routes each IP they emit through DiscoveredBridgeFilter.
 * New IPs reach the anonymous collector, which logs them, records them and calls onBridgeFound.
 * stop asks each discoverer to stop.
 */
package teldeza

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapMerge

class HueBridgeDiscoveryService(
    private val discoverers: Set<@JvmSuppressWildcards BridgeDiscoverer>,
    val logger: Logger3,
) : DiscoveryService {

    override suspend fun stop() {
        discoverers.forEach {
            logger.info("Stopping search for $it")
            // A throwing discoverer is logged and skipped, so the remaining ones are still
            // stopped.
            try {
                it.stop()
            } catch (e: Exception) {
                logger.error("Exception on stopping bridgediscoverer")
            }
        }
    }

    @OptIn(FlowPreview::class)
    override suspend fun observeDiscoveredBridges(
        knownIps: List<String>,
        timeout: Long,
        onBridgeFound: suspend (String) -> Unit,
    ) {
        val found = mutableListOf<String>()
        logger.info("Starting discovery")
        // found is passed to the filter as knownIps and grows with each emitted IP.
        val filter = DiscoveredBridgeFilter(
                object : FlowCollector<String> {
                    override suspend fun emit(value: String) {
                        logger.info("Found new IP: $value")
                        found.add(value)
                        onBridgeFound(value)
                    }


                },
                this,
                knownIps = found,
                extraIps = knownIps
            )
        // flatMapMerge collects every discoverer's flow at once, so IPs arrive in whatever order
        // they are found. The call suspends until all of the flows complete.
        discoverers.asFlow().flatMapMerge { it.findBridges() }.collect { filter.emit(it) }
    }

}
