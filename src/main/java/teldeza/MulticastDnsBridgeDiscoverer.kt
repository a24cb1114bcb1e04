package teldeza

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class MulticastDnsBridgeDiscoverer(
    private val context: Context,
    private val logger: Logger3,
    private val dispatchers: CoroutineDispatchers
) : BridgeDiscoverer {
    private companion object {
        const val BridgeNameToResolve = "Philips Hue"
    }

    override suspend fun findBridges(): Flow<String> = withContext(dispatchers.io) {
        flow {
            // Both are kept in fields so stopDiscovery can stop this listener. A later findBridges
            // call replaces them, so only the latest discovery can be stopped.
            nsdManager = context.getSystemService(Context.NSD_SERVICE) as NsdManager
            discoveryListener = object : NsdManager.DiscoveryListener {
                override fun onDiscoveryStarted(regType: String) {
                    logger.debug("Service discovery started")
                }

                override fun onServiceFound(service: NsdServiceInfo) {
                    logger.debug("Service discovery success $service")
                    when {
                        // Only services whose name contains "Philips Hue" are resolved. All others
                        // are logged and ignored.
                        service.serviceName.contains(BridgeNameToResolve) -> {
                            nsdManager?.resolveService(service, ResolveListener(
                                this@MulticastDnsBridgeDiscoverer,
                                { url ->
                                    logger.info("Going to emit $url")
                                    // Emission runs in the scope of the surrounding withContext call
                                    Coroutines.launch(this@withContext, null, null, MdnsServiceFoundEmitter(this@flow, url))
                                }))
                        }
                    }
                }

                override fun onServiceLost(service: NsdServiceInfo) {
                }

                override fun onDiscoveryStopped(serviceType: String) {
                }

                override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
                    logger.error("Discovery failed: Error code:$errorCode")
                }

                override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {
                    logger.error("Discovery failed: Error code:$errorCode")
                }
            }
            // Discovery starts only when the returned flow is collected. Found bridges are emitted
            // later from the resolve callbacks.
            nsdManager?.discoverServices(serviceType, NsdManager.PROTOCOL_DNS_SD, discoveryListener)
        }
    }

    override suspend fun stopDiscovery() {
        // Failures while stopping, such as a listener that was never registered, are logged and
        // not rethrown.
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
    private val serviceType = "_hue._tcp"
}
