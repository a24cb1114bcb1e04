package teldeza

/** Runs every bridge discoverer and reports each newly found address (HueBridgeDiscoveryService). */
interface DiscoveryService {
    suspend fun observeDiscoveredBridges(knownIps: List<String>, timeout: Long, onBridgeFound: suspend (String) -> Unit)

    suspend fun stop()
}
