package teldeza

import java.io.ByteArrayInputStream
import java.io.IOException
import java.net.DatagramPacket
import java.net.InetAddress
import java.net.MulticastSocket
import java.nio.charset.StandardCharsets
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Finds Hue bridges by multicasting SSDP M-SEARCH requests and emitting each bridge IP parsed from
 * the replies.
 */
class UPnPBridgeDiscoverer(
	/**
	 * Dispatchers for coroutines
	 */
	internal val dispatchers: CoroutineDispatchers,
	/**
	 * Custom logger
	 */
	private val logger: Logger3
) : BridgeDiscoverer {

	/**
	 * The multicast packet to send to the Hue Bridges
	 */
	private var discoveryPacket: DatagramPacket? = null
	/**
	 * The SSDP multicast address
	 */
	private lateinit var multicastAddress: InetAddress

	/**
	 * Used to send and receive multicast packets
	 */
	internal var multicastSocket: MulticastSocket? = null

	/**
	 * Executor of the discovery task
	 */
	private var executor: ScheduledExecutorService? = null
	/**
	 * Scheduled discovery task
	 */
	private var pollTask: ScheduledFuture<*>? = null
	/**
	 * If true, discoverer is no longer finding bridges
	 */
	private var stopped = false

	/**
	 * Number of discovery packets to send
	 */
	private val retryCount = 5
	/**
	 * SSDP multicast port
	 */
	private val defaultPort = ssdpPort

	/**
	 * Delay between discovery packets
	 */
	private val timeoutMillis = 950L

	/**
	 * Running coroutine scope
	 */
	private lateinit var runningScope: CoroutineScope


	/**
	 * Stops looking for bridges
	 */
	override suspend fun stop() {
		logger.debug("UPnP discoverer stopped")
		stopped = true
		// The executor is shut down only when a poll task has been set.
		pollTask?.also { executor?.shutdown() }
		// Cancelling the scope stops the sending coroutine and any pending receive before the
		// socket is closed.
		if (::runningScope.isInitialized) runningScope.cancel()
		multicastSocket?.close()
	}


	/**
	 * Finds bridges using multicast UPnP packets
	 */
	override suspend fun findBridges(): Flow<String> = withContext(dispatchers.io) {
		stopped = false
		try {
			// The standard SSDP multicast group, unless the setting names another address.
			multicastAddress = InetAddress.getByName(ssdpAddress)
		} catch (ex: Exception) {
			logger.error(ex)
			return@withContext emptyFlow<String>()
		}
		val discoveryMsg = StringBuilder()
		discoveryMsg.append("M-SEARCH * HTTP/1.1\r\n")
		discoveryMsg.append("HOST: ").append(multicastAddress.hostAddress).append(':').append(defaultPort).append(
			"\r\n"
		)
		discoveryMsg.append("MAN: \"ssdp:discover\"\r\n")
		// MX 3 lets responders spread their replies over up to 3 seconds.
		discoveryMsg.append("MX: ").append(3).append("\r\n")
		discoveryMsg.append("USER-AGENT: Hue Control").append("\r\n")
		// Asks every device to answer, so parseBridgeIp must filter out replies from devices that
		// are not bridges.
		discoveryMsg.append("ST: ssdp:all").append("\r\n")
		val data = discoveryMsg.toString()

		val dgram: ByteArray = ByteArrayInputStream(data.toByteArray(StandardCharsets.UTF_8)).readBytes()
		discoveryPacket = DatagramPacket(dgram, dgram.size, multicastAddress, defaultPort)

		// A fresh Job per call means stop() cancels only this run's coroutines.
		runningScope = CoroutineScope(dispatchers.io + Job())
		stopped = false
		flow {
			var sender: Job? = null
			try {
				sender = runningScope.launch {
					// Sends the discovery packet a fixed number of times
					repeat(retryCount) {
						// The first send happens after 950 ms, and five sends span about 4.75 s. A
						// send is skipped while the socket is still null.
						delay(timeoutMillis)
						try {
							discoveryPacket?.let { multicastSocket?.send(it) }
						} catch (ex: IOException) {
							logger.error(ex)
						}
					}
				}
				withContext(dispatchers.io) {
					// Opens the socket used for sending and receiving
					multicastSocket = MulticastSocket()
				}
				while (!stopped) {
				/**
				 * Packet received after sending UPnP multicast discovery datagram
				 */
					val rawBytes = ByteArray(8192)
					val packet = DatagramPacket(rawBytes, rawBytes.size)
					try {
						// Blocks until a reply arrives or stop() closes the socket.
						receivePacket(packet)
					} catch (ex: IOException) {
						if (stopped) break
						ex.printStackTrace()
					}
					val ip = parseBridgeIp(packet)
					if (ip != null) {
						logger.debug("Got Hue IP: $ip")
						emit(ip)
					}
				}
			} catch (ex: Exception) {
				logger.error(ex)
			} finally {
				sender?.cancel()
				multicastSocket?.close()
			}
		}
	}

	/**
	 * Parses information out of received packet
	 * @param packet the received packet
	 * @return IP address as a string or null if not a Hue Bridge
	 */
	private fun parseBridgeIp(packet: DatagramPacket): String? {
		// Decodes the whole 8192-byte buffer, not just packet.length bytes, using the default
		// charset.
		val data = String(packet.data)
		logger.debug("PacketHandler: $data")
		if (data.contains("IpBridge")) {
			logger.debug("Data contains IpBridge")
			val stIndex = data.indexOf("http://")
			val endIndex = data.indexOf("/description.xml")
			if (stIndex != -1 && endIndex != -1) {
				var result = data.substring(stIndex + 7, endIndex)
				val result1 = result.indexOf(':')
				if (result1 > -1) {
					result = result.substring(0, result1)
				}
				return result
			}
		}
		return null
	}



	companion object {
		/** Where the M-SEARCH requests go: settings, so that runs and tests can point them at this machine. */
		@JvmStatic
		var ssdpAddress: String = System.getProperty("fenlalia.ssdpAddress", "239.255.255.250")

		@JvmStatic
		var ssdpPort: Int = Integer.getInteger("fenlalia.ssdpPort", 1900)
	}
}
