/*
 * Wraps a downstream flow collector so that each emitted IP is logged, then passed on only if it
 * appears in neither the known nor the extra IP list.
 */
package teldeza

import kotlinx.coroutines.flow.FlowCollector

class DiscoveredBridgeFilter(
    private val upstream: FlowCollector<String>,
    private val logger: HueBridgeDiscoveryService,
    private val knownIps: List<String>,
    private val extraIps: List<String>
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        logger.logger.debug("Found an IP: $value")

        // Rebuilt on every emit: with known [a] and extra [b] the set is {a, b}, so emitting a or
        // b returns early.
        val ips = mutableSetOf<String>().apply {
            addAll(knownIps)
            addAll(extraIps)
        }

        // Only IPs that are not already known are passed on
        if (ips.contains(value)) {
            return
        }

        upstream.emit(value)
    }
}
