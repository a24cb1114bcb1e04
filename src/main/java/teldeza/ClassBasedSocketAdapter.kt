package teldeza

import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

/**
 * Socket adapter for the given SSL socket class.
 */
class ClassBasedSocketAdapter(
    sslSocketClass: Class<in SSLSocket>,
    sslSocketFactoryClass: Class<in SSLSocketFactory>,
    paramClass: Class<*>
) : BaseSocketAdapter(sslSocketClass) {
    /**
     * The empty companion gives a ClassBasedSocketAdapter.Companion receiver for extension
     * members.
     */
    companion object
}
