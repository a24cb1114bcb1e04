package teldeza

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo

/** Resolves a found DNS-SD service and hands its host address on. */
class ResolveListener(
    private val discoverer: MulticastDnsBridgeDiscoverer,
    private val onResolved: (String) -> Unit
) : NsdManager.ResolveListener {
    override fun onResolveFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {}

    override fun onServiceResolved(serviceInfo: NsdServiceInfo) {
        serviceInfo.host?.hostAddress?.let(onResolved)
    }
}
