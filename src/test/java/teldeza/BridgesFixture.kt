/*
 * Builds by hand the chain of objects the app uses for bridges. It holds the in-memory Room
 * database and its transaction helpers, the connection triggers, and a connection manager that
 * creates a BridgeService per bridge. It also holds the repository, its use cases and bridge
 * deletion. The network side talks to a BridgeStandIn, and the init block points discovery at that
 * bridge's address. Subclasses use these protected fields and build view models from them; close,
 * run after each test, stops the bridge and closes the database.
 */
package teldeza

import android.os.Looper
import java.time.Duration
import android.widget.Button
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.fenlalia.R
import app.fenlalia.ui.EnterTextDialogFragment
import app.fenlalia.ui.RegexTextWatcher
import kotlin.jvm.internal.Ref.ObjectRef
import org.robolectric.Robolectric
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

/** The app's bridge chain joined as the app joins it, against the bridge stand-in and an in-memory database. */
internal abstract class BridgesFixture {
    /**
     * Stopped in close; its address() feeds both discovery and connections.
     */
    protected val bridge = BridgeStandIn(0)
    protected val app = RuntimeEnvironment.getApplication()
    protected val db = Room.inMemoryDatabaseBuilder(app, FenlaLiaRoomDatabase::class.java).allowMainThreadQueries().build()
    protected val logger = Logger3()
    protected val dispatchers = CoroutineDispatchers()
    protected val prefs = AppPreferences(app)
    protected val runner = RoomTransactionRunner(db)
    protected val writer = TransactionHelper(runner, logger)
    /**
     * Built over notification settings and the quick-tile DAO of the same database; the connection
     * manager below reads it.
     */
    protected val triggers = ConnectionTriggers(NotificationSettings(app.getSharedPreferences("t", 0)),
        ObserveQuickTileIsAdded(db.getQuickTileDao()), dispatchers, logger)
    /**
     * Reads the wall clock, so the monitor's timing follows real time during the tests.
     */
    protected val monitor = ConnectionMonitor { System.currentTimeMillis() }
    /**
     * Each sync manager gets a SyncTask and a ScenesSyncer whose first lambda calls error. A test
     * that reaches the lights or scenes fetch therefore fails with "lights" or "scenes".
     */
    protected val syncManagerFactory = object : HueBridgeSyncManager.BridgeSyncManagerFactory {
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
    protected val events = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BridgeEventLogger::class.java)) { _, _, _ -> Unit } as BridgeEventLogger
    protected val localStore = BridgeDiscoverySyncer(writer, db.getBaseDao(), runner, logger)
    /**
     * The lambdas build one BridgeService for each bridge that is connected, and a
     * BridgeConfigService from an address and its connect, read and write timeouts.
     */
    internal val connections = HueConnectionManager(prefs, LocalBridgeListUseCase(localStore, dispatchers), dispatchers,
        { db.getBaseDao() }, { db.getBridgeAuthDao() }, logger,
        { useHttps, id, ip, apiVersion, key, onState ->
            BridgeService(dispatchers, monitor, useHttps, HttpLoggingInterceptor(), syncManagerFactory, id, ip, apiVersion, key, onState, logger)
        },
        { ip, connect, read, write -> BridgeConfigService(HttpLoggingInterceptor(), logger, ip, connect, read, write) },
        triggers)
    protected val authStore = LocalBridgeAuthStore(writer, db.getBridgeAuthDao(), runner, logger)
    private val nupnp = NupNpBridgeDiscoverer(HttpLoggingInterceptor(), logger, BridgeDiscoveryMapper())
    /**
     * Discovery goes through nupnp only, so a search finds whatever the discovery URL set in init
     * returns.
     */
    protected val repository = BridgeRepository(dispatchers, localStore, BridgeResourceRepository(BridgeEntityMapper(), BridgeAuthMapper(), connections),
        logger, authStore, connections, prefs, { events }, HueBridgeDiscoveryService(setOf(nupnp), logger))
    /**
     * Wraps the single repository for the use cases that take a dagger Lazy; every get returns
     * that same instance.
     */
    protected val lazyRepository = Lazy { repository }
    protected val bridgeList = LocalBridgeListUseCase(localStore, dispatchers)
    /**
     * Receives a provider for each DAO that holds a bridge's data, so removal can reach scenes,
     * groups, lights, filters and quick tiles.
     */
    protected val deleteBridges = DeleteBridges({ db.getBaseDao() }, { db.getSceneBridgeJoinDao() }, { db.getSceneDao() },
        { db.getGroupDao() }, { db.getLightDao() }, { repository }, { db.getAppContext() }, { db.getSceneLightStateDao() },
        { db.getBridgeElementFilterDao() }, { connections }, runner, { db.getQuickTileDao() }, logger, dispatchers)

    init {
        // A shared static setting, set when the fixture is built, so each new fixture points
        // discovery at its own bridge before any test searches.
        BridgeDiscoveryApi.discoveryUrl = "http://${bridge.address()}/"
    }

    @After
    fun close() {
        bridge.stop()
        db.close()
    }

    /**
     * Built fresh on each call from the fixture's use cases, over the same repository and
     * connection manager.
     */
    protected fun bridgesViewModel() = BridgesViewModel(bridgeList, BridgeSearchUseCase(lazyRepository, dispatchers),
        ConnectNewBridgeUseCase(lazyRepository, dispatchers), dispatchers, { PushLinkBridgeUseCase(lazyRepository, dispatchers) },
        { CancelPushLink(lazyRepository, dispatchers) }, connections, { repository })

    /** Runs the main looper until the condition holds (at most 15 s). */
    protected fun awaitMain(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        // Fails the test once 15 s pass. Each round moves the looper clock 100 ms and sleeps 20 ms
        // so that background threads can progress.
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

}
