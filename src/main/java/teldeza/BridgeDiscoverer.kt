package teldeza

import kotlinx.coroutines.flow.Flow

/** One way of finding bridges on the network: findBridges emits the address of each bridge it finds, until stop. */
interface BridgeDiscoverer {
    suspend fun findBridges(): Flow<String>

    suspend fun stop()
}
