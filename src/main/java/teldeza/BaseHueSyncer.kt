/*
 * Runs one sync of a bridge resource through attempts supplied by a subclass, retrying until
 * success or the subclass's attempt limit. sync() sets the syncing flag, resets the attempt
 * counter and hands off to syncJob(). syncJob() loops over attemptSync() with a growing delay and
 * triggers a bridge search after the first failure. Progress goes to the optional status callback
 * as CONNECTING, then the state of each failure, then CONNECTED or DISCONNECTED. The final outcome
 * is kept in synced.
 */
package teldeza

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.pow
import kotlinx.coroutines.delay
import dagger.Lazy
import kotlinx.coroutines.flow.StateFlow

/**
 * Syncs one resource of a bridge, retrying with exponential back-off.
 */
abstract class BaseHueSyncer(
    val bridgeId: Long,
    val resource: SyncType,
    val syncBridges: Lazy<out BridgeSearch>,
    val logger: Logger3
) {
    var syncing = AtomicBoolean(false)
    var attempt = 1
    val synced = AtomicBoolean(false)

    open fun getConnectionState(): StateFlow<ConnectionState2>? {
        return null
    }

    open fun getStatusCallback(): ((ConnectionState2) -> Unit)? {
        return null
    }

    abstract suspend fun attemptSync(): ReturnCode
    abstract fun getMaxAttempts(): Int

    suspend fun sync() {
        val state = getConnectionState()
        // CONNECTING is reported unless a connection state exists, it reports connected, and the
        // previous sync succeeded.
        if (state?.value?.isConnected(true) != true || synced.get() == false) {
            getStatusCallback()?.invoke(ConnectionState2.CONNECTING)
        }
        syncing.set(true)
        logger.info("Starting sync for bridge: $bridgeId for resource: $resource")
        try {
            attempt = 1
            syncJob()
        } catch (e: Exception) {
            logger.warn(e, "Exception for bridge $bridgeId and resource $resource")
        }
        finally {
            attempt = 1
            syncing.set(false)
        }
    }

    private suspend fun syncJob() {
        logger.info("Going to sync Bridge $bridgeId resource $resource attempt $attempt")
        var status: ReturnCode? = null
        // status is still null here, so only the attempt limit decides; with a limit below 1 no
        // attempt runs and the sync ends DISCONNECTED.
        if(status != ReturnCode.SUCCESS && attempt <= getMaxAttempts()) {
            do {
                status = attemptSync()
                logger.info("Attempt $attempt of ${getMaxAttempts()} resulted in $status")
                if (status != ReturnCode.SUCCESS) {
                    getStatusCallback()?.invoke(status.connectionState)
                    // The bridge search runs once per sync, after the first failed attempt.
                    if (attempt == 1) {
                        // got to reload bridges
                        logger.info("Searching for bridges for attempt 1")
                        syncBridges.get().searchBridges(false)
                        logger.info("Done searching for bridges")
                    }
                    // exponential back-off, capped at 3 seconds
                    attempt += 1
                    // The counter is already incremented here: after attempt 1 fails, 1.75^2*100 =
                    // 306 ms; after attempt 6 fails, 1.75^7*100 ≈ 5027, which is capped to 3000.
                    val backoff = (1.75.pow(attempt) * 100.0).toLong()
                    val delayMillis = minOf(backoff, 3000L)
                    logger.info("Going to delay for $backoff in bridgeId $bridgeId")
                    delay(delayMillis)
                }
            } while (status != ReturnCode.SUCCESS && attempt <= getMaxAttempts())
        }
        synced.set(status == ReturnCode.SUCCESS)
        logger.info("New status: $status for Bridge $bridgeId and resource $resource")
        when (status) {
            ReturnCode.SUCCESS -> {
                getStatusCallback()?.invoke(ConnectionState2.CONNECTED)
                logger.info("Synced $resource for bridge $bridgeId")
            }
            else -> getStatusCallback()?.invoke(ConnectionState2.DISCONNECTED)
        }
    }
}
