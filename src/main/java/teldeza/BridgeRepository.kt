/*
 * Finds bridges on the network, records them locally, and runs the push-link and connect steps for
 * each stored bridge. syncBridges passes every discovered IP to connectToNewBridge, which fetches
 * the bridge through getBridge and merges it into the stored bridges and the auth store.
 * startConnecting runs connectLoop in the shared scope and keeps one job per bridge id in
 * connectJobs, so that stopConnecting can cancel it. Once a key is obtained, connectToBridge
 * retries reading the bridge's config and stores it. Each bridge's progress is written as
 * ConnectionState2 entries into connectionManager.
 */
package teldeza

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.launch
import javax.inject.Provider

class BridgeRepository(
    dispatchers: CoroutineDispatchers,
    val localStore: BridgeDiscoverySyncer,
    private val bridgeDataSource: SceneDao4,
    val logger: Logger3,
    val localBridgeAuthStore: LocalBridgeAuthStore,
    val connectionManager: LocalDataStore,
    val prefManger: AppPreferences,
    private val bridgeEventLogger: Provider<BridgeEventLogger>,
    private val bridgeDiscovererService: DiscoveryService
) {
    val connectTimestamps = ConcurrentHashMap<Long, Long>()
    /**
     * One push-link job per bridge id: startConnecting checks it so no second loop starts, and
     * stopConnecting cancels it.
     */
    private var connectJobs = ConcurrentHashMap<Long, Job>()
    /**
     * The SupervisorJob keeps one failing connect job from cancelling the scope and the other
     * bridges' jobs.
     */
    val scope = CoroutineScope(SupervisorJob() + dispatchers.io)

    val disconnectedStates = listOf(ConnectionState2.DISCONNECTED, ConnectionState2.PUSH_LINK_REQUIRED)
    /**
     * Returns how many new bridges were stored for this IP. It is 0 when the bridge can't be
     * fetched, when it is not yet stored outside a search, or when it only updated an existing
     * row.
     */
    suspend fun connectToNewBridge(ip: String, isSearch: Boolean): Int {
        val newBridge = getBridgeForDiscoveredIp(ip, isSearch) ?: return 0
        logger.info("Got bridge for ip ${newBridge.ip}")

        // Syncs the stored row with the same hueId, if there is one, against the fetched bridge,
        // so a known bridge is updated instead of added twice.
        val r = localStore.transactionRunner.runInTransaction {
            localStore.bridgeDiscoveryResultSyncer.sync(listOfNotNull(localStore.bridgeDao.getByHueId(newBridge.hueId)), listOf(newBridge))
        }!!

        val addedCount = r.added.size

        // Each added entry pairs the newly assigned id with the bridge, so the id is copied in
        // before the auth store receives it.
        val added = r.added.map {
            it.second.copy(id = it.first)
        }

        val allBridges = added + r.updated

        localBridgeAuthStore.transactionRunner.runInTransaction {
            localBridgeAuthStore.store(allBridges)
        }

        return addedCount
    }

    /**
     * Collects IPs for timeout milliseconds, connecting each one as it arrives, and returns the
     * total number of bridges added.
     */
    suspend fun syncBridges(isSearch: Boolean, timeout: Long): Int = coroutineScope {
        var addedCount = 0

        val foundIps = mutableListOf<String>()

        val allIps = localStore.bridgeDao.getAllSorted().map { it.ip }

        async {
            // Runs the discovery callback beside the timer below. Since async waits for its
            // children, the result comes back only after this observer has returned as well.
            launch {
                bridgeDiscovererService.observeDiscoveredBridges(allIps, timeout) { ip ->
                    logger.info("Found ip: ${ip}")
                    foundIps.add(ip)
                    try {
                        // A failing IP is logged and skipped, so discovery keeps going.
                        addedCount += connectToNewBridge(ip, isSearch)
                    } catch (e: Exception) {
                        logger.error(e)
                    }
                }
            }

            delay(timeout)
            logger.info("Time has passed, stopping search")
            // Stopping the service after the delay is what ends the search. The counts are then
            // logged as events only for a user search.
            bridgeDiscovererService.stop()
            if (isSearch) {
                bridgeEventLogger.get().logBridgesDiscovered(foundIps.size)
                bridgeEventLogger.get().logBridgesAdded(addedCount)
            }
            logger.info("Returning $addedCount new bridges")
            return@async addedCount
        }.await()
    }

    /**
     * Makes up to five attempts with no pause between them. Returns the first successful data, or
     * null once all five have failed.
     */
    suspend fun getBridge(ip: String): Bridge? {
        val maxTries = 5
        for (i in 0 until maxTries) {
            when (val r = bridgeDataSource.upsertScene(ip, 3000, 6000, 3000)) {
                is SuccessResult -> {
                    return (r as ApiResult<Bridge>).data
                }
                is ErrorResult -> {
                    logger.warn("Error getting bridge with ip $ip: ${r.message}")
                }
                is ApiErrorResult -> {
                    logger.warn("Api error for ip $ip: ${r.responseErrors}")
                }
            }
        }
        return null
    }

    suspend fun getBridgeForDiscoveredIp(ip: String, isSearch: Boolean): Bridge? {
        val bridge = getBridge(ip) ?: return null
        // In a search any reachable bridge is accepted, and the copy pins its ip to the one it was
        // found at.
        if (isSearch) {
            return bridge.copy(ip = ip)
        }
        // Outside a search, only bridges already stored locally are accepted
        val bridgeWithHueId =
            localStore.bridgeDao.getByHueId(bridge.hueId) ?:
            return null
        return bridge.copy(ip = ip)
    }

    suspend fun stopBridgeSearch() {
        logger.info("Stopping bridgesearch")
        bridgeDiscovererService.stop()
    }

    /**
     * Does nothing unless a job was recorded for this id. If one was, the state is set to
     * PUSH_LINK_REQUIRED even when that job had already finished.
     */
    fun stopConnecting(id: Long) {
        val job = connectJobs[id]
        if (job != null) {
            job.cancel()
            connectionManager.putEntry(id, ConnectionState2.PUSH_LINK_REQUIRED)
        }
    }

    /**
     * Returns PUSH_LINKING at once and does the work in the background. A call while a job is
     * active for the id starts nothing new.
     */
    suspend fun startConnecting(id: Long, auth: BridgeAuth?, maxTries: Int): ConnectionState2 {
        if (connectJobs[id]?.isActive == true) {
            return ConnectionState2.PUSH_LINKING
        }
        // maxTries counts seconds: with 30, the deadline is 30 000 ms from now and timeLeft is
        // about 30 000.
        val timeout = System.currentTimeMillis() + maxTries * 1000
        val timeLeft = timeout - System.currentTimeMillis()
        connectJobs[id] = scope.launch {
            connectLoop(timeLeft, id, auth, timeout)
        }
        return ConnectionState2.PUSH_LINKING
    }

    /**
     * Asks the bridge for a user (POST /api with the device type) about once a second until its link
     * button is pressed or the deadline passes; the username it answers is stored as the bridge's key
     * and the bridge is then connected with it. Past the deadline the bridge needs push-link again.
     */
    private suspend fun connectLoop(timeLeft: Long, id: Long, auth: BridgeAuth?, deadline: Long) {
        logger.info("Push-linking bridge $id for ${timeLeft / 1000} s")
        val deviceType = prefManger.getDeviceName()
        while (System.currentTimeMillis() < deadline) {
            val result = bridgeDataSource.loadLightsForGroup(deviceType, id)
            // A cancel during the request leaves the state that stopConnecting set.
            coroutineContext.ensureActive()
            connectionManager.putEntry(id, ConnectionState2.PUSH_LINKING)
            // The key is the first non-null apiKey in the answer. An error answer yields null, so
            // the loop waits a second and asks again.
            val key = (result as? SuccessResult)?.data?.firstNotNullOfOrNull { it.apiKey }
            if (key != null) {
                localBridgeAuthStore.transactionRunner.runInTransaction {
                    // The stored auth row wins over the one passed in; with neither, a new row is
                    // inserted with id 0.
                    val stored = localBridgeAuthStore.bridgeAuthDao.getByBridgeId(id) ?: auth
                    if (stored == null) localBridgeAuthStore.bridgeAuthDao.insert(BridgeAuth(0, id, key, false))
                    else localBridgeAuthStore.bridgeAuthDao.update(stored.copy(key = key))
                }
                // The bridge's service is built anew with the key.
                connectionManager.clearEntry(id)
                // Up to five connect tries follow, and the bridge ends in whatever state
                // connectToBridge leaves.
                connectToBridge(id, 5)
                return
            }
            delay(1000)
        }
        logger.info("Link button of bridge $id was not pressed in time")
        connectionManager.putEntry(id, ConnectionState2.PUSH_LINK_REQUIRED)
    }

    /**
     * Tries up to maxTries times, about a second apart, to read the bridge's config. A maxTries
     * below 1 marks the bridge DISCONNECTED without any try.
     */
    suspend fun connectToBridge(id: Long, maxTries: Int) {
        if (1 > maxTries) {
            stopConnectingLog(id)
            return
        }
        for (i in 1..maxTries) {
            logger.info("Connecting to bridge $id try $i of $maxTries...")
            if (i == 2) {
                logger.info("Syncing bridges since we are at retry count 2")
                // A non-search discovery of 20 s runs before the second try, and it can update
                // this bridge's stored IP through connectToNewBridge. The loop waits for it to
                // finish.
                syncBridges(false, 20000)
            }
            connectionManager.putEntry(id, ConnectionState2.CONNECTING)
            val result = bridgeDataSource.loadSceneById(id)
            when (result) {
                is SuccessResult -> {
                    logger.info("Connected to bridge $id in $i tries")
                    connectionManager.putEntry(id, ConnectionState2.CONNECTED)
                    val existingBridge =
                        localStore.bridgeDao.getById(id)
                    val originalBridge = (result as ApiResult<Bridge>).data!!
                    // A bridge reporting a blank IP keeps the stored one
                    val bridge = originalBridge.let {
                        if (it.ip.isBlank()) {
                            // For example, if the bridge reports an empty ip and a stored ip
                            // exists, the stored ip is used and the id is set. If both are blank,
                            // an exception is thrown.
                            if (existingBridge?.ip.isNullOrBlank()) {
                                throw Exception("Existing and new bridge have blank ip!")
                            }
                            return@let originalBridge.copy(id = id, ip = existingBridge!!.ip)
                        }
                        it
                    }
                    val bridgeEntity = bridge.copy(id = id)
                    // A bridge is never stored without an IP.
                    if (bridgeEntity.ip.isBlank()) {
                        throw Exception("IP may not be blank!")
                    }
                    // The stored row of this id is updated with the config read.
                    localStore.bridgeDao.update(bridgeEntity)
                    return
                }
                is ApiErrorResult -> {
                    // Error answers only log and keep the state at CONNECTING; the loop then waits
                    // a second and tries again.
                    logger.info("Connect bridge $id retry $i of $maxTries result message: ${result.responseErrors.returnCode()}")
                    connectionManager.putEntry(id, ConnectionState2.CONNECTING)
                }
                is ErrorResult -> {
                    logger.info("Connect bridge $id retry $i of $maxTries result message: ${result.message}")
                    connectionManager.putEntry(id, ConnectionState2.CONNECTING)
                }
            }
            delay(1000)
        }
        // Every try failed, so the bridge is marked DISCONNECTED.
        stopConnectingLog(id)
    }

    /** A copy of a bridge with another id or ip (Bridge is a Java class: its copy takes a mask of the kept fields). */
    private fun Bridge.copy(id: Long = this.id, ip: String = this.ip) = Bridge.copy(this, id, null, ip, null, null, null, null,
        false, null, null, null, 0, null, null, null, null, null, null, null, null, null, false, false, null, null, null, false,
        null, null, null, null, 0x7FFFFFFF and 5.inv())

    private fun stopConnectingLog(id: Long) {
        logger.info("Stopping connecting to bridge $id")
        connectionManager.putEntry(id, ConnectionState2.DISCONNECTED)
    }
}
