/*
 * Runs one bridge discovery pass by delegating to the discoverer.
 */
package teldeza

class BridgeMessageJob(private val discoverer: UPnPBridgeDiscoverer) {
    suspend fun run() {
        discoverer.findBridges()
    }
}
