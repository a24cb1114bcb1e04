package teldeza

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.room.Room
import app.fenlalia.dataAndroid.FenlaLiaRoomDatabase
import com.jalbenix.fenlalia.stubs.BridgeStandIn
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import okhttp3.logging.HttpLoggingInterceptor
import org.robolectric.RuntimeEnvironment

/**
 * The bridge stand-in, an in-memory database and the data layer joined as the app joins them, with
 * the stand-in stored as a paired bridge and its lights and groups synced.
 */
internal class GroupsFixture {
    val bridge = BridgeStandIn(0)
    val app = RuntimeEnvironment.getApplication()
    val db = Room.inMemoryDatabaseBuilder(app, FenlaLiaRoomDatabase::class.java).allowMainThreadQueries().build()
    val logger = Logger3()
    val dispatchers = CoroutineDispatchers()
    val prefs = AppPreferences(app)
    val runner = RoomTransactionRunner(db)
    val writer = TransactionHelper(runner, logger)
    /**
     * Read by the connection monitor through its lambda; sync adds 5000 to it before each run.
     */
    var now = 100_000L
    private val monitor = ConnectionMonitor { now }
    private val triggers = ConnectionTriggers(NotificationSettings(app.getSharedPreferences("t", 0)),
        ObserveQuickTileIsAdded(db.getQuickTileDao()), dispatchers, logger)
    val handler = ApiResultHandler(logger)
    lateinit var lights: HueLightRepository
    lateinit var groups: HueGroupLightRepository
    /**
     * Reads lights and groups through lambdas, as they are only assigned in init, which runs after
     * this initializer.
     */
    private val syncLightsAndGroups = SyncLightsAndGroups({ lights }, { groups }, dispatchers, logger)
    /**
     * Each sync manager made here gets a new SyncStateManager; the scene syncer's source throws if
     * called, as scenes are not synced here.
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
                SyncStateManager(logger, prefs, dispatchers, triggers), id, force, state, set)
    }
    /** Analytics are not part of these jobs: every event is dropped. */
    private val events = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BridgeEventLogger::class.java)) { _, _, _ -> Unit } as BridgeEventLogger
    /**
     * Connection entries come from the two lambdas: a BridgeService for a stored bridge and a
     * BridgeConfigService for an address.
     */
    val connections = HueConnectionManager(prefs,
        LocalBridgeListUseCase(BridgeDiscoverySyncer(writer, db.getBaseDao(), runner, logger), dispatchers),
        dispatchers, { db.getBaseDao() }, { db.getBridgeAuthDao() }, logger,
        { useHttps, id, ip, apiVersion, key, onState ->
            BridgeService(dispatchers, monitor, useHttps, HttpLoggingInterceptor(), syncManagerFactory, id, ip, apiVersion, key, onState, logger)
        },
        { ip, connect, read, write -> BridgeConfigService(HttpLoggingInterceptor(), logger, ip, connect, read, write) },
        triggers)
    private val bridges = BridgeResourceRepository(BridgeEntityMapper(), BridgeAuthMapper(), connections)
    val joins = GroupLightJoinRepository(db.getAppContext())
    private val store = ViewModelStore()
    var bridgeId = 0L

    init {
        val lightStore = LocalLightStore(db.getLightDao(), runner, logger)
        lights = HueLightRepository(lightStore, monitor, ReturnCodeHandler(), ActionResultMapper(),
            HueLightDataSource(HueLightMapper(), NameLookup(db.getLightDao()), connections), handler, logger)
        groups = HueGroupLightRepository(LocalGroupStore(db.getGroupDao(), runner, writer, db.getAppContext(), logger), monitor,
            ReturnCodeHandler(), HueIdPoster(), logger, handler, joins, lightStore,
            HueGroupDataSource(HueIdLookup(db.getGroupDao()), SceneIdLookup(db.getSceneDao()), GroupWithLightIdsMapper(), connections),
            ActionResultMapper(), events, dispatchers)
    }

    /** Stores the stand-in as a paired bridge and syncs its lights and groups. */
    fun pairAndSync() = runBlocking {
        val found = bridges.upsertScene(bridge.address(), 3000, 6000, 3000) as Success
        bridgeId = db.getBaseDao().insert(Bridge.copy(found.data, 0, null, bridge.address(), null, null, null, null, false,
            null, null, null, 0, null, null, null, null, null, null, null, null, null, false, false, null, null, null, false,
            null, null, null, null, 0x7FFFFFFF and 4.inv()))
        db.getBridgeAuthDao().insert(BridgeAuth(0, bridgeId, "standin0123456789abcdef0123456789abcdef", false))
        sync()
    }

    /** Syncs again, past the wait that follows the app's own changes. */
    fun sync() = runBlocking {
        now += 5000
        SyncGroupsAndLightsJob((connections.loadEntry(bridgeId) as BridgeService).syncManager).run()
    }

    /**
     * Both helpers read by bridgeId, so they need pairAndSync first; group throws
     * NullPointerException and light NoSuchElementException when nothing matches.
     */
    fun group(hueId: String) = runBlocking { db.getGroupDao().getGroup(bridgeId, hueId)!! }

    fun light(hueId: String) = runBlocking { db.getLightDao().getAllByParentId(bridgeId).first { it.hueId == hueId } }

    /** A light of the stand-in as it answers a GET. */
    @Suppress("UNCHECKED_CAST")
    fun bridgeLightState(hueId: String) = runBlocking {
        (connections.loadEntry(bridgeId) as BridgeService).getStatus().getLights().execute().body()!!.getValue(hueId).state!!
    }

    /**
     * Each call uses a key built from the ViewModel class name and System.nanoTime, so the
     * provider creates a new view model each time instead of returning one stored under the same
     * key. The factory ignores the requested class and calls create.
     */
    fun <T : ViewModel> viewModel(create: () -> T): T = ViewModelProvider(store, object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <V : ViewModel> create(modelClass: Class<V>) = create() as V
    })[ViewModel::class.java.name + System.nanoTime(), ViewModel::class.java] as T

    /** Runs the main looper until check gives a value, or fails after 15 seconds (the machine may be busy). */
    fun <T : Any> await(check: () -> T?): T = awaitOnMainLooper(check = check)

    fun close() {
        store.clear()
        bridge.stop()
        db.close()
    }
}
