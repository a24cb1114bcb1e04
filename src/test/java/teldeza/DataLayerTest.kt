package teldeza

import androidx.room.Room
import app.fenlalia.dataAndroid.FenlaLiaRoomDatabase
import com.jalbenix.fenlalia.stubs.BridgeStandIn
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import java.lang.reflect.Proxy
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The data layer against the bridge stand-in and an in-memory database, joined as the app joins it. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val bridge = BridgeStandIn(0)
    private val app = RuntimeEnvironment.getApplication()
    /**
     * allowMainThreadQueries lets the DAO calls made from the runBlocking test bodies run on the
     * test thread without Room's main-thread check failing.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, FenlaLiaRoomDatabase::class.java).allowMainThreadQueries().build()
    private val logger = Logger3()
    private val dispatchers = CoroutineDispatchers()
    private val prefs = AppPreferences(app)
    private val runner = RoomTransactionRunner(db)
    private val writer = TransactionHelper(runner, logger)
    /**
     * The connection monitor reads this through its lambda on each call, so adding to it moves the
     * monitor's clock.
     */
    private var now = 100_000L
    private val monitor = ConnectionMonitor { now }
    private val triggers = ConnectionTriggers(NotificationSettings(app.getSharedPreferences("t", 0)),
        ObserveQuickTileIsAdded(db.getQuickTileDao()), dispatchers, logger)
    private val handler = ApiResultHandler(logger)

    private lateinit var lights: HueLightRepository
    private lateinit var groups: HueGroupLightRepository
    /**
     * lights and groups are only assigned in init, which runs after this initializer; the lambdas
     * put off reading them until a sync runs, since reading a lateinit property before assignment
     * throws.
     */
    private val syncLightsAndGroups = SyncLightsAndGroups({ lights }, { groups }, dispatchers, logger)
    private val syncManagers = SyncStateManager(logger, prefs, dispatchers, triggers)
    /**
     * Builds the sync manager for each BridgeService. Its sync task goes through
     * syncLightsAndGroups, while its scene syncer's source throws IllegalStateException if called,
     * as no test here syncs scenes.
     */
    private val syncManagerFactory = object : HueBridgeSyncManager.BridgeSyncManagerFactory {
        override fun create(id: Long, force: Boolean, state: StateFlow<ConnectionState2>, set: (ConnectionState2) -> Unit) =
            HueBridgeSyncManager(
            { bridgeId, forceSync, connectionState, setState ->
                SyncTask({ syncLightsAndGroups }, bridgeId, forceSync, connectionState, setState, prefs, { BridgeSearch { } }, logger)
            },
            logger,
            object : ScenesSyncer.ScenesSyncerFactory {
                override fun create(bridgeId: Long, forceSync: Boolean) =
                    ScenesSyncer({ error("scenes") }, bridgeId, forceSync, { BridgeSearch { } }, logger)
            },
            syncManagers, id, force, state, set)
    }
    /** Analytics are not part of these jobs: every event is dropped. */
    private val events = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BridgeEventLogger::class.java)) { _, _, _ -> Unit } as BridgeEventLogger
    /**
     * Connection entries come from the two lambdas: a BridgeService for a stored bridge with the
     * id, address, API version and key it is given, and a BridgeConfigService for an address
     * alone.
     */
    private val connections = HueConnectionManager(prefs,
        LocalBridgeListUseCase(BridgeDiscoverySyncer(writer, db.getBaseDao(), runner, logger), dispatchers),
        dispatchers, { db.getBaseDao() }, { db.getBridgeAuthDao() }, logger,
        { useHttps, id, ip, apiVersion, key, onState ->
            BridgeService(dispatchers, monitor, useHttps, HttpLoggingInterceptor(), syncManagerFactory, id, ip, apiVersion, key, onState, logger)
        },
        { ip, connect, read, write -> BridgeConfigService(HttpLoggingInterceptor(), logger, ip, connect, read, write) },
        triggers)
    private val bridges = BridgeResourceRepository(BridgeEntityMapper(), BridgeAuthMapper(), connections)

    init {
        val lightStore = LocalLightStore(db.getLightDao(), runner, logger)
        lights = HueLightRepository(lightStore, monitor, ReturnCodeHandler(), ActionResultMapper(),
            HueLightDataSource(HueLightMapper(), NameLookup(db.getLightDao()), connections), handler, logger)
        groups = HueGroupLightRepository(LocalGroupStore(db.getGroupDao(), runner, writer, db.getAppContext(), logger), monitor,
            ReturnCodeHandler(), HueIdPoster(), logger, handler, GroupLightJoinRepository(db.getAppContext()), lightStore,
            HueGroupDataSource(HueIdLookup(db.getGroupDao()), SceneIdLookup(db.getSceneDao()), GroupWithLightIdsMapper(), connections),
            ActionResultMapper(), events, dispatchers)
    }

    @After
    fun close() {
        bridge.stop()
        db.close()
    }

    /** Stores the stand-in found at its address, with the given key, as discovery and pairing do. */
    private suspend fun storeBridge(key: String?): Long {
        val found = bridges.upsertScene(bridge.address(), 3000, 6000, 3000) as Success
        // The returned row id becomes the bridge's id. The last value is 0x7FFFFFFF with the bit
        // of value 4 cleared, which is 2147483643.
        val bridgeId = db.getBaseDao().insert(Bridge.copy(found.data, 0, null, bridge.address(), null, null, null, null, false,
            null, null, null, 0, null, null, null, null, null, null, null, null, null, false, false, null, null, null, false,
            null, null, null, null, 0x7FFFFFFF and 4.inv()))
        // Inserted with id 0 so Room assigns one. As the first auth row in a fresh database it
        // gets id 1, which the first test relies on when it replaces the key.
        db.getBridgeAuthDao().insert(BridgeAuth(0, bridgeId, key, false))
        return bridgeId
    }

    private suspend fun service(bridgeId: Long) = connections.loadEntry(bridgeId) as BridgeService

    @Test
    fun configByAddressAndUserCreationThroughTheBridgeDataSource() = runBlocking {
        val bridgeId = storeBridge(null)
        assertEquals("001788FFFE5A0B0C", db.getBaseDao().getById(bridgeId)!!.hueId)
        assertEquals("Stand-in bridge", db.getBaseDao().getById(bridgeId)!!.name)

        val refused = bridges.loadLightsForGroup("FenlaLia#test", bridgeId)
        assertEquals(ReturnCode.LINK_BUTTON_NOT_PRESSED, handler.handleResult(refused).returnCode)

        bridge.pressLinkButton()
        val user = (bridges.loadLightsForGroup("FenlaLia#test", bridgeId) as Success).data.single().apiKey!!
        // Id 1 is the row storeBridge inserted, so this replaces its null key rather than adding a
        // second auth row.
        db.getBridgeAuthDao().update(BridgeAuth(1, bridgeId, user, false))
        connections.clearEntry(bridgeId)
        assertEquals("001788FFFE5A0B0C", (bridges.loadSceneById(bridgeId) as Success).data.hueId)
    }

    @Test
    fun syncStoresTheLightsOfTheBridge() = runBlocking {
        val bridgeId = storeBridge("standin0123456789abcdef0123456789abcdef")
        SyncGroupsAndLightsJob(service(bridgeId).syncManager).run()

        val stored = db.getLightDao().getAllByParentId(bridgeId)
        assertEquals(listOf("1", "2", "3"), stored.map { it.hueId }.sorted())
        val livingRoom = db.getGroupDao().getGroup(bridgeId, "1")!!
        assertEquals(GroupClass.LIVING_ROOM, livingRoom.groupClass)
        // Compared by local database ids, not hue ids: the filter maps hue ids 1 and 2 to the ids
        // the sync gave their rows, and the living room's join rows must hold exactly those.
        assertEquals(stored.filter { it.hueId in listOf("1", "2") }.map { it.id }.sorted(),
            db.getAppContext().getLightsByGroupId(livingRoom.groupId).map { it.id }.sorted())
        assertEquals(ConnectionState2.CONNECTED, connections.getEntry(bridgeId))
    }

    @Test
    fun anUnknownKeyReachesTheCallerAsTheBridgesError() = runBlocking {
        val bridgeId = storeBridge("not-a-user")
        val result = lights.syncLights(bridgeId)
        assertEquals(ReturnCode.UNAUTHORIZED_USER, handler.handleResult(result).returnCode)
        assertTrue(db.getLightDao().getAllByParentId(bridgeId).isEmpty())
    }

    @Test
    fun groupActionAndLightStateReachTheBridgeAndTheNextSyncShowsThem() = runBlocking {
        val bridgeId = storeBridge("standin0123456789abcdef0123456789abcdef")
        val syncManager = service(bridgeId).syncManager
        SyncGroupsAndLightsJob(syncManager).run()
        // Group 2 holds light 3, so switching it off shows up on light 3 after the next sync.
        val kitchen = db.getGroupDao().getGroup(bridgeId, "2")!!
        val lamp = db.getLightDao().getAllByParentId(bridgeId).first { it.hueId == "1" }

        assertEquals(listOf(ReturnCode.SUCCESS), groups.setPowerState(bridgeId, kitchen.groupId, false, EventSource.APP))
        // Built from lamp 1's synced row, with only isOn and brightness set to new values, so
        // setLightState sends that state for that lamp.
        val dimmed = object : Light {
            override val id = lamp.id
            override val bridgeIdentifier = bridgeId
            override val modelId = lamp.modelId
            override val lightTypeId = lamp.lightType
            override val isOn = true
            override val brightness = 42
            override val color = lamp.color
        }
        assertTrue(ReturnCodeHandler().isSuccessful(lights.setLightState(listOf(dimmed))))

        now += 5000
        SyncGroupsAndLightsJob(syncManager).run()
        val stored = db.getLightDao().getAllByParentId(bridgeId).associateBy { it.hueId }
        assertEquals(42, stored.getValue("1").brightness)
        assertEquals(false, stored.getValue("3").isOn)
    }

    @Test
    fun groupCreateAndDeleteRoundTrip() = runBlocking {
        val bridgeId = storeBridge("standin0123456789abcdef0123456789abcdef")
        SyncGroupsAndLightsJob(service(bridgeId).syncManager).run()
        val lamp = db.getLightDao().getAllByParentId(bridgeId).first { it.hueId == "3" }
        val desk = HueGroup2(0, "", bridgeId, "Desk", ResourceType.LIGHT_GROUP, GroupClass.UNKNOWN, 3, false, false)

        // createGroup returns the new local group id together with a code; the group holds only
        // lamp 3, passed as a LightItem of its local and hue ids.
        val (groupId, code) = groups.createGroup(GroupWithLights(desk, listOf(object : LightItem {
            override val id = lamp.id
            override val hueId = lamp.hueId
        })))
        assertEquals(ReturnCode.SUCCESS, code)
        val stored = db.getGroupDao().getGroup(groupId!!)!!
        val onBridge = service(bridgeId).getSession().getGroups().execute().body()!!.getValue(stored.hueId)
        assertEquals("Desk", onBridge.name)
        assertEquals(listOf("3"), onBridge.lights)
        assertEquals(listOf(lamp.id), db.getAppContext().getLightsByGroupId(groupId).map { it.id })

        assertEquals(ReturnCode.SUCCESS, groups.deleteGroup(groupId))
        assertEquals(null, db.getGroupDao().getGroup(groupId))
        assertTrue(stored.hueId !in service(bridgeId).getSession().getGroups().execute().body()!!)
    }
}
