package teldeza

import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import app.fenlalia.dataAndroid.FenlaLiaRoomDatabase
import com.jalbenix.fenlalia.stubs.BridgeStandIn
import dagger.Lazy
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Finding, pairing and managing bridges against the bridge stand-in and an in-memory database. */
@RunWith(RobolectricTestRunner::class)
class BridgesTest {
    private val bridge = BridgeStandIn(0)
    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, FenlaLiaRoomDatabase::class.java).allowMainThreadQueries().build()
    private val logger = Logger3()
    private val dispatchers = CoroutineDispatchers()
    private val prefs = AppPreferences(app)
    private val runner = RoomTransactionRunner(db)
    private val writer = TransactionHelper(runner, logger)
    private val triggers = ConnectionTriggers(NotificationSettings(app.getSharedPreferences("t", 0)),
        ObserveQuickTileIsAdded(db.getQuickTileDao()), dispatchers, logger)
    private val monitor = ConnectionMonitor { System.currentTimeMillis() }
    private val syncManagerFactory = object : HueBridgeSyncManager.BridgeSyncManagerFactory {
        override fun create(id: Long, force: Boolean, state: StateFlow<ConnectionState2>, set: (ConnectionState2) -> Unit) =
            HueBridgeSyncManager({ bridgeId, forceSync, connectionState, setState ->
                SyncTask({ error("lights") }, bridgeId, forceSync, connectionState, setState, prefs, { BridgeSearch { } }, logger)
            }, logger,
                object : ScenesSyncer.ScenesSyncerFactory {
                    override fun create(bridgeId: Long, forceSync: Boolean) =
                        ScenesSyncer({ error("scenes") }, bridgeId, forceSync, { BridgeSearch { } }, logger)
                }, SyncStateManager(logger, prefs, dispatchers, triggers), id, force, state, set)
    }
    /** Analytics are not part of these jobs: every event is dropped. */
    private val events = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BridgeEventLogger::class.java)) { _, _, _ -> Unit } as BridgeEventLogger
    private val localStore = BridgeDiscoverySyncer(writer, db.getBaseDao(), runner, logger)
    private val connections = HueConnectionManager(prefs, LocalBridgeListUseCase(localStore, dispatchers), dispatchers,
        { db.getBaseDao() }, { db.getBridgeAuthDao() }, logger,
        { useHttps, id, ip, apiVersion, key, onState ->
            BridgeService(dispatchers, monitor, useHttps, HttpLoggingInterceptor(), syncManagerFactory, id, ip, apiVersion, key, onState, logger)
        },
        { ip, connect, read, write -> BridgeConfigService(HttpLoggingInterceptor(), logger, ip, connect, read, write) },
        triggers)
    private val authStore = LocalBridgeAuthStore(writer, db.getBridgeAuthDao(), runner, logger)
    private val nupnp = NupNpBridgeDiscoverer(HttpLoggingInterceptor(), logger, BridgeDiscoveryMapper())
    private val repository = BridgeRepository(dispatchers, localStore, BridgeResourceRepository(BridgeEntityMapper(), BridgeAuthMapper(), connections),
        logger, authStore, connections, prefs, { events }, HueBridgeDiscoveryService(setOf(nupnp), logger))
    private val lazyRepository = Lazy { repository }
    private val bridgeList = LocalBridgeListUseCase(localStore, dispatchers)
    private val deleteBridges = DeleteBridges({ db.getBaseDao() }, { db.getSceneBridgeJoinDao() }, { db.getSceneDao() },
        { db.getGroupDao() }, { db.getLightDao() }, { repository }, { db.getAppContext() }, { db.getSceneLightStateDao() },
        { db.getBridgeElementFilterDao() }, { connections }, runner, { db.getQuickTileDao() }, logger, dispatchers)

    init {
        BridgeDiscoveryApi.discoveryUrl = "http://${bridge.address()}/"
    }

    @After
    fun close() {
        bridge.stop()
        db.close()
    }

    private fun bridgesViewModel() = BridgesViewModel(bridgeList, BridgeSearchUseCase(lazyRepository, dispatchers),
        ConnectNewBridgeUseCase(lazyRepository, dispatchers), dispatchers, { PushLinkBridgeUseCase(lazyRepository, dispatchers) },
        { CancelPushLink(lazyRepository, dispatchers) }, connections, { repository })

    /** Runs the main looper until the condition holds (at most 10 s). */
    private fun awaitMain(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun storedBridge() = runBlocking { db.getBaseDao().getByHueId("001788FFFE5A0B0C") }

    private fun storedKey(bridgeId: Long) = runBlocking { db.getBridgeAuthDao().getByBridgeId(bridgeId)?.key }

    @Test
    fun searchFromTheBridgesScreenStoresAndListsTheFoundBridgeAndCancelStopsIt() {
        val viewModel = bridgesViewModel()
        viewModel.viewModelScope.launch { viewModel.searchForBridges() }
        awaitMain { viewModel.bridges.value?.size == 1 }
        assertEquals(BridgesViewModel.SearchState.Searching, viewModel.searchState.value)

        val listed = viewModel.bridges.value!!.single()
        assertEquals("Stand-in bridge", listed.name)
        assertEquals(bridge.address(), listed.secondaryLabel)
        assertEquals(bridge.address(), storedBridge()!!.ip)
        assertNull(storedKey(listed.id))

        viewModel.viewModelScope.launch { viewModel.stopBridgeSearch() }
        awaitMain { viewModel.searchState.value == BridgesViewModel.SearchState.Idle }
    }

    @Test
    fun discoveryReportsEachNewAddressOnce() = runBlocking {
        val twice = object : BridgeDiscoverer {
            override suspend fun findBridges(): Flow<String> = flowOf("10.0.0.7", "10.0.0.8", "10.0.0.7")
            override suspend fun stop() {}
        }
        val known = object : BridgeDiscoverer {
            override suspend fun findBridges(): Flow<String> = flow { emit("10.0.0.9"); emit("10.0.0.8") }
            override suspend fun stop() {}
        }
        val found = mutableListOf<String>()
        HueBridgeDiscoveryService(setOf(twice, known), logger).observeDiscoveredBridges(listOf("10.0.0.9"), 0) { found.add(it) }

        assertEquals(listOf("10.0.0.7", "10.0.0.8"), found.sorted())
    }

    @Test
    fun pushLinkPollsUntilTheLinkButtonIsPressedThenStoresTheKeyAndConnects() = runBlocking {
        ConnectNewBridgeUseCase(lazyRepository, dispatchers)(ConnectNewBridgeUseCase.Params(bridge.address()))
        val bridgeId = storedBridge()!!.id

        PushLinkBridgeUseCase(lazyRepository, dispatchers)(LocalBridgeConnector.Params(bridgeId, true, 0, 4))
        connections.observeLatest().first { it == bridgeId to ConnectionState2.PUSH_LINKING }
        Thread.sleep(1500)
        assertEquals(ConnectionState2.PUSH_LINKING, connections.getEntry(bridgeId))
        assertNull(storedKey(bridgeId))

        bridge.pressLinkButton()
        connections.observeLatest().first { it == bridgeId to ConnectionState2.CONNECTED }
        assertEquals(ConnectionState3.AllConnected, connections.observeSnapshots().first())
        // The stored key is a user of the bridge: the full config is readable with it.
        val withKey = object : HueBridgeClient(HttpLoggingInterceptor(), logger, false, false, bridge.address(), storedKey(bridgeId)!!, 0, 0, 0, 448) {}
        assertEquals("001788FFFE5A0B0C", withKey.retrofit.create(HueBridgeApi::class.java).getConfig().execute().body()!!.bridgeId)
    }

    @Test
    fun cancelStopsThePushLinkLoop() = runBlocking {
        ConnectNewBridgeUseCase(lazyRepository, dispatchers)(ConnectNewBridgeUseCase.Params(bridge.address()))
        val bridgeId = storedBridge()!!.id
        PushLinkBridgeUseCase(lazyRepository, dispatchers)(LocalBridgeConnector.Params(bridgeId, true, 0, 4))
        connections.observeLatest().first { it == bridgeId to ConnectionState2.PUSH_LINKING }

        CancelPushLink(lazyRepository, dispatchers)(bridgeId)
        assertEquals(ConnectionState2.PUSH_LINK_REQUIRED, connections.getEntry(bridgeId))
        bridge.pressLinkButton()
        Thread.sleep(1500)
        assertNull(storedKey(bridgeId))
        assertEquals(ConnectionState2.PUSH_LINK_REQUIRED, connections.getEntry(bridgeId))
    }
}
