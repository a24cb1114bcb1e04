package teldeza

import java.util.concurrent.ConcurrentHashMap

/** The clock that ConnectionMonitor reads. */
fun interface NetworkInfoSource {
    fun now(): Long
}

/**
 * Remembers when each bridge was last sent a PUT, so a sync that read the bridge just before a
 * change does not overwrite it.
 */
class ConnectionMonitor(@JvmField val clock: NetworkInfoSource) {
    @JvmField
    val lastRequestTimes = ConcurrentHashMap<Long, Long>()

    /** Milliseconds since the last PUT to the bridge; since the epoch when there was none. */
    fun millisSinceLastPut(bridgeId: Long): Long = clock.now() - (lastRequestTimes[bridgeId] ?: 0L)
}
