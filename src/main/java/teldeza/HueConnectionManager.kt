/*
 * Keeps one HueRepository per bridge id in a concurrent map and folds their per-bridge states into
 * one overall state. Calling deleteByName starts a coroutine scope on the io dispatcher. That
 * scope collects lists of bridges with auth, removes services for bridges no longer listed, builds
 * services for new ones and updates the settings of existing ones. Services built here get a
 * callback that records the latest per-bridge state and recomputes the combined state, and both
 * are exposed as flows. The other methods read or change single services by bridge id, and
 * loadEntry builds a missing service from the DAOs on demand.
 */
package teldeza

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import javax.inject.Provider

internal class HueConnectionManager(
	private val prefs: AppPreferences,
	private val observeBridgesAndAuths: LocalBridgeListUseCase,
	private val dispatchers: CoroutineDispatchers,
	private val bridgeDao: Provider<BaseDao>,
	private val bridgeAuthDao: Provider<BridgeAuthDao>,
	private val logger: Logger3,
	private val bridgeServiceFactory: BridgeService.BridgeServiceFactory,
	private val bridgeConfigServiceFactory: BridgeConfigService.BridgeConfigServiceFactory,
	private val connectionTriggers: ConnectionTriggers
) : LocalDataStore {

	/**
	 * Null until deleteByName first runs; while this job is active, further deleteByName calls
	 * return without starting anything.
	 */
	private var job: Job? = null
	/**
	 * Null until the first state callback; observeLatest filters the null out, so subscribers only
	 * see real (bridgeId, state) pairs.
	 */
	private val lastBridgeState = MutableStateFlow<Pair<Long, ConnectionState2>?>(null)
	private val connectionState = MutableStateFlow<ConnectionState3>(ConnectionState3.NoConnection)
	private val bridgeServices = ConcurrentHashMap<Long, HueRepository>()
	/**
	 * Assigned only in deleteByName, so reading it before that call throws.
	 */
	private lateinit var scope: CoroutineScope

	/**
	 * Removal runs first, against the full list. A bridge with null auth is skipped below but
	 * keeps its existing service, because its id is still in the list. An exception for one bridge
	 * is logged and the loop moves on to the next.
	 */
	private suspend fun handleChangedBridges(bridges: List<BridgeWithAuth>) {
		removeNoneExistingBridges(bridges)
		bridges.forEach {
			try {
				val bridge = it.bridge
				val auth = it.bridgeAuth
				if (auth == null) {
					logger.debug("Ignoring bridgeId ${bridge.id} because auth is null!")
					return@forEach
				}
				val bridgeService = bridgeServices[bridge.id]
				if (bridgeService == null) {
					logger.debug("Creating BridgeService for bridge ${bridge.id}")
					createBridgeService(bridge, auth)
				} else {
					logger.debug("Checking if bridgeService with bridgeId ${bridge.id} needs an update")
					// When the bridge has no apiVersion, the existing service's getToken() result
					// is passed in its place.
					bridgeService.updateSettings(
						auth.useHttps,
						bridge.ip,
						bridge.apiVersion ?: bridgeService.getToken(),
						auth.key
					)
				}
			} catch (e: Exception) {
				logger.error(e, "Exception in handleChangedBridges")
			}
		}
	}

	override suspend fun applyUpdate(triggers: ConnectionTriggers.Triggers) {
		bridgeServices.values.forEach { it.sync(triggers) }
	}

	override fun hasEntry(id: Long): Boolean {
		// Offline mode returns true without touching any service; an unknown id gives false.
		return prefs.isOfflineMode() || bridgeServices[id]?.setActive(false) == true
	}

	override fun deleteByName(source: String) {
		logger.debug("Starting from $source")
		if (job?.isActive == true) {
			logger.debug("Job is still active, returning")
			return
		}
		logger.debug("Job is not active any more, initializing scope etc")
		// The old job is cancelled before a new one is made, so cancelling the job also stops the
		// previous collector.
		if (job != null) {
			job!!.cancel()
		}
		job = Job()
		scope = CoroutineScope(job!! + dispatchers.io)
		scope.launchInteractorFlow(observeBridgesAndAuths) {
			it.collect {
				try {
					@Suppress("UNCHECKED_CAST")
					handleChangedBridges(it as List<BridgeWithAuth>)
				} catch (e: Exception) {
					logger.error(e, "Exception in handling new bridges")
				}
			}
		}
		// This is called only after the collector above has been launched.
		observeBridgesAndAuths.run(Unit)
	}

	/**
	 * Gives one state per cached service, in the map's iteration order, and an empty list when no
	 * service exists.
	 */
	override fun getAllEntries(): List<ConnectionState2> {
		return bridgeServices.map {
			it.value.getState()
		}
	}

	override fun putEntry(id: Long, state: ConnectionState2) {
		// Ids with no cached service are ignored without logging.
		val bridgeService = bridgeServices[id] ?: return
		logger.debug("Going to set state in BridgeService for bridge $id to $state")
		bridgeService.setStateValue(state)
	}

	override fun getEntry(id: Long): ConnectionState2 {
		return bridgeServices[id]?.getState() ?: ConnectionState2.DISCONNECTED
	}

	/**
	 * Returns the cached service if there is one. Otherwise it reads the bridge and its auth and
	 * builds and syncs a new service. A missing bridge row or a missing auth row both throw
	 * IllegalArgumentException with the same message.
	 */
	override suspend fun loadEntry(bridgeId: Long): HueRepository {
		var bridgeService = bridgeServices[bridgeId]
		if (bridgeService == null) {
			val bridge = bridgeDao.get().getById(bridgeId)
			if (bridge == null) {
				logger.warn("Bridge with id $bridgeId was not found!")
				throw IllegalArgumentException("Bridge with id $bridgeId was not found!")
			}
			val auth = bridgeAuthDao.get().getByBridgeId(bridgeId)
			if (auth == null) {
				logger.warn("Bridge with id $bridgeId was not found!")
				throw IllegalArgumentException("Bridge with id $bridgeId was not found!")
			}
			bridgeService = createBridgeService(bridge, auth)
		}
		return bridgeService
	}

	override fun setFlag(id: Long, flag: Boolean): Boolean {
		return bridgeServices[id]?.setActive(flag) == true
	}

	override suspend fun clearEntry(bridgeId: Long) {
		logger.debug("Removing bridgeService with bridgeId $bridgeId")
		// The service is refreshed before it leaves the map, so it is still reachable through
		// getCache while refresh runs.
		val bridgeService = bridgeServices[bridgeId] ?: return
		bridgeService.refresh()
		bridgeServices.remove(bridgeId)
	}

	override fun observeSnapshots(): Flow<ConnectionState3> {
		return connectionState
	}

	override fun observeLatest(): Flow<Pair<Long, ConnectionState2>> {
		return lastBridgeState.filterNotNull()
	}

	override fun createRecord(ip: String, connectTimeout: Long, readTimeout: Long, writeTimeout: Long): BridgeConfigService {
		return bridgeConfigServiceFactory.create(ip, connectTimeout, readTimeout, writeTimeout)
	}

	override fun getCache(): ConcurrentHashMap<Long, HueRepository> {
		return bridgeServices
	}

	/**
	 * Returns false when no services exist, because any() over an empty list is false.
	 */
	override fun setEnabled(z: Boolean): Boolean {
		val allEntries = getAllEntries()
		return allEntries.any {
			it.isConnected(z)
		}
	}

	private suspend fun removeNoneExistingBridges(bridges: List<BridgeWithAuth>) {
		try {
			val bridgeIds = bridges.map { it.bridge.id }
			// For example, cached keys {1, 2, 3} and listed ids {1, 3} give [2] to clear.
			val bridgesToRemove = bridgeServices.keys.filter { !bridgeIds.contains(it) }
			bridgesToRemove.forEach {
				logger.debug("Removing connection for bridge $it")
				clearEntry(it)
			}
		} catch (e: Exception) {
			logger.error(e, "Exception in removeNoneExistingBridges")
		}
	}

	private suspend fun createBridgeService(
		bridge: Bridge,
		auth: BridgeAuth
	): BridgeService {
		// The service is put in the map before sync, so it is already counted while it syncs; a caller
		// that finds one already built for this bridge gets that one.
		val service = bridgeServices.computeIfAbsent(bridge.id) { bridgeServiceFactory.create(
			auth.useHttps,
			bridge.id,
			bridge.ip,
			bridge.apiVersion ?: "0.0",
			auth.key,
			{ bridgeId, state ->
				logger.debug("onBridgeStateChanged bridgeId $bridgeId state $state")
				// Writes only when the bridge id or the state differs. A repeat of (1, CONNECTED)
				// right after (1, CONNECTED) is skipped.
				if (lastBridgeState.value?.first != bridgeId
					|| lastBridgeState.value?.second != state
				) {
					lastBridgeState.value = bridgeId to state
					logger.debug("LastBridgeStateValue set to bridgeId $bridgeId and state $state")
				} else {
					logger.debug("New state for bridgeId $bridgeId ($state) equals current (${lastBridgeState.value?.second}), not updating")
				}
				// Combine the states of all bridges into one overall state
				val newState = getAllEntries().let { entries ->
					val connected = entries.filter { it.isConnected(true) }
					val pushLinking = entries.filter { it == ConnectionState2.PUSH_LINK_REQUIRED || it == ConnectionState2.PUSH_LINKING }
					when {
						entries.isEmpty() -> ConnectionState3.NoConnection
						// The first matching branch wins. For example, [connected, PUSH_LINKING]
						// gives 1 + 1 = 2 entries, which is AllConnected. [PUSH_LINKING,
						// PUSH_LINKING] has no connected entry, so it skips this branch and can
						// only reach PushLinking if inactiveStates does not match first.
						connected.isNotEmpty() && pushLinking.size + connected.size == entries.size -> ConnectionState3.AllConnected
						entries.all { it in ConnectionStateUtils.inactiveStates } -> ConnectionState3.NoConnection
						entries.all { it == ConnectionState2.PUSH_LINKING } -> ConnectionState3.PushLinking
						entries.all { it == ConnectionState2.CONNECTING } -> ConnectionState3.Connecting
						entries.any { it == ConnectionState2.PUSH_LINK_REQUIRED } -> ConnectionState3.PUSH_LINK_REQUIRED
						entries.any { it.isConnected(false) } -> ConnectionState3.PartialConnection
						entries.any { it == ConnectionState2.PUSH_LINKING } -> ConnectionState3.PartialPushLinking
						else -> ConnectionState3.NoConnection
					}
				}
				// Leaves the StateFlow untouched when the combined state is unchanged; only a
				// differing value is logged as an update.
				if (newState == connectionState.value) {
					logger.debug("New ConnectionState2 equals existing one ($newState)")
				} else {
					connectionState.value = newState
					logger.debug("Updated ConnectionState2 to ${connectionState.value}")
				}
				Unit
			}) } as BridgeService

		// Sync also runs when computeIfAbsent returned an existing service, so a second caller
		// syncs that service again.
		service.sync(connectionTriggers.triggers)

		return service
	}
}
