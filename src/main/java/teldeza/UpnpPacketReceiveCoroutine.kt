package teldeza

import java.net.DatagramPacket
import kotlinx.coroutines.withContext

// Returns null when no multicast socket is open.
internal suspend fun UPnPBridgeDiscoverer.receivePacket(packet: DatagramPacket): Unit? =
    withContext(dispatchers.io) {
        // receive blocks until a packet arrives, so it runs on this dispatcher.
        multicastSocket?.receive(packet)
    }
