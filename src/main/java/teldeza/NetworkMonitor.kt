/*
 * Registers one network callback with the system connectivity service on start and unregisters it
 * on stop. An atomic flag makes a repeated start or stop return early. start builds a fresh
 * NetworkStateHolder and a WifiNetworkCallback that shares it with the connection triggers. stop
 * unregisters that same callback and then clears it.
 */
package teldeza

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import java.util.concurrent.atomic.AtomicBoolean

/** Registers a [NetworkCallback][android.net.ConnectivityManager.NetworkCallback] with the framework. */
class NetworkMonitor(
    private val connectionTriggers: ConnectionTriggers,
    private val logger: Logger3
) {
    private var callback: WifiNetworkCallback? = null
    private val registered = AtomicBoolean(false)
    private lateinit var holder: NetworkStateHolder

    fun start(context: Context) {
        if (registered.get()) return
        registered.set(true)
        holder = NetworkStateHolder()
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCallback = WifiNetworkCallback(logger, cm, holder, connectionTriggers)
        cm.registerNetworkCallback(
            /* request = */ NetworkRequest.Builder()
                .build(),
            /* networkCallback = */ networkCallback
        )
        callback = networkCallback

        logger.log("Registered NetworkCallback for context $context")
    }

    fun stop(context: Context) {
        if (!registered.get()) return
        registered.set(false)
        val networkCallback = callback
        if (networkCallback != null) {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Unregistering needs the same callback object that was registered, which is why it is
            // kept in callback.
            cm.unregisterNetworkCallback(networkCallback)
        }
        callback = null
        logger.log("Unregistered NetworkCallback for context $context")
    }

}
