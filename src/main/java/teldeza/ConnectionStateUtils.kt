package teldeza

object ConnectionStateUtils {
    /** States of a bridge that is neither connected nor on its way to a connection. */
    @JvmField
    val inactiveStates = listOf(ConnectionState2.DISCONNECTED, ConnectionState2.CONNECTION_PAUSED)
}
