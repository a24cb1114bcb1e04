/*
 * Finds bridges on the local network with Android network service discovery: collecting the flow
 * from findBridges starts a DNS-SD search for serviceType, resolves services whose name contains
 * the bridge name, and sends each resolved URL into the flow. The flow's producer scope, the
 * NsdManager and the discovery listener are kept in fields, so stop can close the flow and end
 * discovery from outside. Because callbackFlow is cold, these fields are only set once collection
 * begins; stop called earlier finds them null and does nothing.
 */
package teldeza

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MulticastDnsBridgeDiscoverer(
    private val context: Context,
    private val logger: Logger3,
    private val dispatchers: CoroutineDispatchers
) : BridgeDiscoverer {

    override suspend fun findBridges(): Flow<String> = withContext(dispatchers.io) {
        callbackFlow {
            // Kept so stop can close this flow from outside the collector.
            results = this
            nsdManager = context.getSystemService(Context.NSD_SERVICE) as NsdManager
            discoveryListener = object : NsdManager.DiscoveryListener {
                override fun onDiscoveryStarted(regType: String) {
                    logger.debug("Service discovery started")
                }

                override fun onServiceFound(service: NsdServiceInfo) {
                    logger.debug("Service discovery success $service")
                    when {
                        // Other services are ignored; only matching names are resolved.
                        service.serviceName.contains(BridgeNameToResolve) -> {
                            nsdManager?.resolveService(service, ResolveListener(
                                this@MulticastDnsBridgeDiscoverer,
                                { url ->
                                    logger.info("Going to emit $url")
                                    // Emission runs in the flow's own scope, which stays open until stop
                                    launch {
                                        MdnsServiceFoundEmitter(object : FlowCollector<String> {
                                            override suspend fun emit(value: String) = send(value)
                                        }, url).emit()
                                    }
                                }))
                        }
                    }
                }

                override fun onServiceLost(service: NsdServiceInfo) {
                }

                override fun onDiscoveryStopped(serviceType: String) {
                }

                // A failed start is only logged; the flow stays open until closed.
                override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
                    logger.error("Discovery failed: Error code:$errorCode")
                }

                override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {
                    logger.error("Discovery failed: Error code:$errorCode")
                }
            }
            nsdManager?.discoverServices(serviceType, NsdManager.PROTOCOL_DNS_SD, discoveryListener)
            // Captured here so the close handler stops this run's listener even if a later
            // collection replaces the fields.
            val listener = discoveryListener
            val manager = nsdManager
            awaitClose {
                // Discovery may already have been stopped through stop, so a failure here is
                // logged, not thrown.
                try {
                    listener?.let { manager?.stopServiceDiscovery(it) }
                } catch (e: Exception) {
                    logger.warn(e, "Catched exception")
                }
            }
        }
    }

    override suspend fun stop() {
        // Closing the producer ends the flow and runs its awaitClose handler.
        results?.close()
        try {
            discoveryListener?.let {
                nsdManager?.stopServiceDiscovery(it)
            }
        } catch (e: Exception) {
            logger.warn(e, "Catched exception")
        }
    }

    private var nsdManager: NsdManager? = null
    private var discoveryListener: NsdManager.DiscoveryListener? = null
    private var results: ProducerScope<String>? = null
    /**
     * Copied at construction, so later changes to the companion setting do not affect this
     * instance.
     */
    private val serviceType = MulticastDnsBridgeDiscoverer.serviceType

    companion object {
        private const val BridgeNameToResolve = "Philips Hue"

        /** The DNS-SD service type looked for: a setting, so that runs and tests can name their own. */
        @JvmStatic
        var serviceType: String = System.getProperty("fenlalia.mdnsService", "_hue._tcp")
    }
}
