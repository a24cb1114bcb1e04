/*
 * Finds bridges by probing each host of a three-part network prefix and emitting the addresses
 * that answer. findBridges clears the shared stop flag, takes the prefix from the network setting
 * or the Wi-Fi address, and returns a cold flow from scan. stop sets the flag, so the running scan
 * skips its remaining hosts.
 */
package teldeza

import android.net.wifi.WifiManager
import java.math.BigInteger
import java.net.InetAddress
import java.net.UnknownHostException
import java.nio.ByteOrder
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

internal class BridgeScanner(
  private val logger: Logger3,
  private val bridgeDataSource: SceneDao4,
  private val wifiManager: WifiManager
) : BridgeDiscoverer {

  /**
   * Atomic, so a stop from another coroutine or thread is seen by the scan.
   */
  private val stopped = AtomicBoolean(false)

  override suspend fun stop() {
    logger.info("Stopping")
    stopped.set(true)
  }

  override suspend fun findBridges(): Flow<String> {
    // Cleared on each call, so an earlier stop does not end this scan.
    stopped.set(false)

    // A set prefix is used as-is and the Wi-Fi address is not read.
    network?.let { return scan(it) }
    var ipAddress = wifiManager.connectionInfo.ipAddress
    // Puts the first octet in the high byte, so toByteArray gives 192,168,2,10 for 192.168.2.10.
    if (ByteOrder.nativeOrder().equals(ByteOrder.LITTLE_ENDIAN)) {
      ipAddress = Integer.reverseBytes(ipAddress)
    }
    val byteArray = BigInteger.valueOf(ipAddress.toLong()).toByteArray()

    /**
     * Get host ip address
     */
    val hostAddress = try {
      InetAddress.getByAddress(byteArray).hostAddress
    } catch (e: UnknownHostException) {
      logger.error(e, "Exception during getting host address")
      ""
    }

    logger.info("InetAddress: $hostAddress")

    /**
     * Network: 192.168.2.0
     * Netmask: 255.255.255.0
     * Host: 192.168.2.10
     * Broadcast: 192.168.2.255
     *
     * takes 192.168.2 ...
     */
    return scan(hostAddress.split('.').take(3).joinToString("."))
  }

  /**
   * Probes the hosts of the network one after another
   */
  private fun scan(network: String): Flow<String> {
    return flow<String> {
      hosts
        .asFlow()
        .collect { subnet ->
          if (stopped.get()) return@collect
          // Errors for one host are only logged, so the scan moves on to the next.
          try {
            val host = "$network.$subnet"
            val inetAddress2 = InetAddress.getByName(host)
            logger.info(
              "Going to try ip $host"
            )
            // At 30 ms per silent host, scanning 1..255 waits about 7.7 s.
            if (inetAddress2.isReachable(30)) {
              logger.info("$host is reachable, trying to get bridge")
              // Only a result with non-null data marks the host as a bridge.
              val result = bridgeDataSource.upsertScene(host, 400L, 400L, 400L)
              if (result.data != null) {
                logger.info("Found a new Bridge with ip $host!")
                emit(host)
              }
            }
          } catch (exception: Exception) {
            logger.info("Exception trying subnet $subnet within $network")
          }
        }
    }
  }

  companion object {
    /**
     * The range scanned: the first three parts of the network (null: the Wi-Fi network's) and the
     * hosts in it. Settings, so that runs and tests can keep the scan on this machine.
     */
    @JvmStatic
    var network: String? = System.getProperty("fenlalia.scanNetwork")

    @JvmStatic
    var hosts: IntRange = 1..255
  }
}
