/*
 * Tests the quick tiles through their view models, a TileService and the tiles fragment. They run
 * over a GroupsFixture database and bridge and an in-memory billing database served by
 * BillingStandIn, with TilesTestApp as the application. The fields share one QuickTileStore, one
 * NotificationSettings and one BillingRepository, so the rows written by the edit view model are
 * the ones the tile service and the tiles list read. savedTile() stores slot 1 aimed at the Living
 * room with the given actions. inject() fills the members of a tile service or of the tiles
 * fragment by hand once it is assigned to TilesTestApp.inject.
 */
package teldeza

import android.content.ComponentName
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import app.fenlalia.R
import app.fenlalia.hueApi.domain.entities.group.HueGroup
import app.fenlalia.dataAndroid.LocalBillingDb
import com.jalbenix.fenlalia.stubs.BillingStandIn
import com.jalbenix.quicktiles.QuickTilesFragment
import com.jalbenix.quicktiles.services.BaseTileService
import com.jalbenix.quicktiles.services.FenlaLiaTileService1
import dagger.Lazy
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The quick tiles: list, edit and the tile services, against the bridge and billing stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TilesTestApp::class)
class QuickTilesTest {
    private val f = GroupsFixture()
    private val d = f.dispatchers
    private val store = QuickTileStore(f.writer, f.db.getQuickTileDao())
    private val actions = f.db.getQuickTileActionDao()
    private val names = ResourceIdResolver(f.app)
    private val tileFactory = TileFactory(f.app, ReservedMarker(), names)
    private val billingDb = Room.inMemoryDatabaseBuilder(f.app, LocalBillingDb::class.java).allowMainThreadQueries().build()
    /**
     * The lambda builds the billing client for the repository, here a BillingStandIn over the
     * value it is given.
     */
    private val billing = BillingRepository(f.app, f.logger, d, billingDb) { BillingStandIn(it) }
    /**
     * A single settings object, read by the tile service's triggers, by its state providers and as
     * its tileConfig.
     */
    private val settings = NotificationSettings(f.app.getSharedPreferences("tiles", 0))

    @After
    fun close() {
        billingDb.close()
        f.close()
    }

    private fun editViewModel() = f.viewModel {
        EditQuickTileViewModel(ObserveQuickTileById(store, d), QuickTileTargets(f.joins, d), SaveQuickTile({ store }, d),
            { SaveQuickTileAction(store, actions, d) }, billing, { UpdateQuickTileActionPresses(actions, d) },
            QuickTileActionMapper(), tileFactory, { DeleteQuickTileAction(actions, d) }, names, QuickTileServiceEnabler(f.app), d)
    }

    /**
     * The tests expect saving a tile to enable FenlaLiaTileService1 and the loss of the tile's
     * target to disable it.
     */
    private fun serviceState() = f.app.packageManager.getComponentEnabledSetting(ComponentName(f.app, FenlaLiaTileService1::class.java))

    /** A tile of slot 1 pointed at the living room, stored with the actions given. */
    private fun savedTile(vararg types: ActionType): EditQuickTileViewModel {
        f.pairAndSync()
        val viewModel = editViewModel()
        // Starts from the tile that belongs to the quickSettingsTile1 service.
        viewModel.currentTile.value = tileFactory.fromService("quickSettingsTile1")
        viewModel.setTarget(f.group("1").groupId)
        // The tile has no stored row until its id is non-zero, so actions are saved only after
        // that.
        f.await { viewModel.currentTile.value?.id?.takeIf { it != 0L } }
        types.forEachIndexed { i, type ->
            runBlocking { viewModel.saveQuickTileAction.get()(SaveQuickTileAction.Params("quickSettingsTile1", type, i + 1)) }
        }
        // Waits until the view model lists one entry per saved action.
        f.await { viewModel.tileServices.value?.takeIf { it.size == types.size } }
        return viewModel
    }

    private fun inject(target: Any) {
        // Every call on this logger does nothing and returns Unit.
        val events = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BridgeEventLogger::class.java)) { _, _, _ -> Unit } as BridgeEventLogger
        // Any other target is left as it is.
        when (target) {
            is BaseTileService -> target.apply {
                // One instance each, as the component's lazy providers give.
                val triggers = ConnectionTriggers(settings, ObserveQuickTileIsAdded(f.db.getQuickTileDao()), d, f.logger)
                val executor = TileActionExecutor(f.app, ToggleGroupForIdOnly({ f.groups }, { f.joins }, d))
                val handler = QuickTileHandler(store, d)
                val setAdded = SetTileIsAddedInteractor({ store }, d)
                dispatchers = d
                connectionTriggers = Lazy { triggers }
                tileActionExecutor = Lazy { executor }
                observeQuickTile = Lazy { handler }
                bridgeEventLogger = Lazy { events }
                logger = Lazy { f.logger }
                resourceNameMapper = Lazy { names }
                setTileIsAdded = Lazy { setAdded }
                // Makes a new TileStateProvider for each scope and tile id, all sharing the
                // fixture's connections and the settings above.
                tileStateProviderFactory = TileStateProvider.Factory { scope, id ->
                    TileStateProvider(scope, id, f.logger, f.connections, LightObserver(f.joins, d), settings)
                }
                tileConfig = settings
            }
            is QuickTilesFragment -> target.apply {
                appExecutors = AppExecutors(d)
                // Ignores modelClass and always builds a QuickTilesViewModel, so it serves only
                // that one request.
                viewModelFactory = object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>) = QuickTilesViewModel(ObserveQuickTiles(store, d), billing, tileFactory, d) as T
                }
            }
        }
    }

    @Test
    fun aSavedToggleTileEnablesItsServiceAndATapOnItSwitchesTheRoom() {
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, serviceState())
        savedTile(ActionType.TOGGLE)
        f.await { serviceState().takeIf { it == PackageManager.COMPONENT_ENABLED_STATE_ENABLED } }

        (f.app as TilesTestApp).inject = ::inject
        val service = Robolectric.buildService(FenlaLiaTileService1::class.java).create().get()
        // Adding the tile marks its stored row enabled.
        service.onTileAdded()
        assertTrue(runBlocking { store.quickTileDao.getByQuickTileId("quickSettingsTile1")!!.enabled })
        service.onStartListening()
        // The click is sent only once the tile's actions have loaded after onStartListening.
        f.await { service.tileData?.actions?.takeIf { it.isNotEmpty() } }
        service.onClick()
        // The living room's lights were on, so the room's group action turns them off on the bridge.
        f.await { f.bridgeLightState("1").on?.takeIf { !it } }
        assertEquals(false, f.bridgeLightState("2").on)
        // Light 3 belongs to the Kitchen, not to the Living room, so it stays on.
        assertEquals(true, f.bridgeLightState("3").on)
        service.onStopListening()
    }

    @Test
    fun aToggleOnARoomWhoseLightsWereAllTakenOutSendsNothing() {
        f.pairAndSync()
        val bridge = runBlocking { f.connections.loadEntry(f.bridgeId) as BridgeService }
        // Empties room 2 on the bridge, and the sync carries that into the stored group, so the
        // toggle has no light to send to.
        bridge.getSession().updateGroup("2", HueGroup(lights = emptyList())).execute()
        f.sync()
        val executor = TileActionExecutor(f.app, ToggleGroupForIdOnly({ f.groups }, { f.joins }, d))
        runBlocking { executor.execute(ActionType.TOGGLE, f.group("2").groupId) }
        // Light 3, which was in room 2, keeps its on state.
        assertEquals(true, f.bridgeLightState("3").on)
    }

    @Test
    fun removingTheTilesLastTargetDisablesItsService() {
        val viewModel = savedTile(ActionType.TOGGLE)
        f.await { viewModel.serviceEnabled.takeIf { it } }
        // With every group of the bridge deleted, the tile's target is gone: its targetId falls
        // back to 0 and the service is disabled.
        runBlocking { f.db.getGroupDao().getGroups(f.bridgeId).forEach { f.groups.deleteGroup(it.groupId) } }
        f.await { serviceState().takeIf { it == PackageManager.COMPONENT_ENABLED_STATE_DISABLED } }
        assertEquals(0L, runBlocking { store.quickTileDao.getByQuickTileId("quickSettingsTile1")!!.targetId })
    }

    @Test
    fun actionsKeepTheirPressOrderAfterAReorder() {
        val viewModel = savedTile(ActionType.TOGGLE, ActionType.SCENES, ActionType.LIGHTS)
        val before = viewModel.tileServices.value!!.map { it.action }
        // Moves the last action to the front, so [TOGGLE, SCENES, LIGHTS] becomes [LIGHTS, TOGGLE,
        // SCENES], whose presses must then read 1, 2, 3.
        viewModel.swapTiles(listOf(before[2], before[0], before[1]))
        val id = viewModel.currentTile.value!!.id!!
        val order = listOf(ActionType.LIGHTS, ActionType.TOGGLE, ActionType.SCENES)
        val after = f.await {
            // Reads the stored actions afresh on each poll and sorts them by presses, until both
            // the types and the presses match.
            runBlocking { store.quickTileDao.observeWithActionsById(id).first() }.actions
                .sortedBy { it.presses }.takeIf { list -> list.map { it.type } == order && list.map { it.presses } == listOf(1, 2, 3) }
        }
        assertEquals(order, after.map { it.type })
    }

    @Test
    fun forAFreeUserSlots3To15AreLockedAndATapOnOneLeadsToTheProducts() {
        // Loads purchases from BillingStandIn; the wait ends once a notification status row
        // exists.
        runBlocking { billing.syncPurchases() }
        f.await { runBlocking { billingDb.purchaseDao().getNotificationStatus().first() } }

        (f.app as TilesTestApp).inject = ::inject
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = QuickTilesFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // A navigator named fragment that keeps nothing but the destination, so a navigate only
        // moves currentDestination.
        val navController = NavController(activity).apply {
            navigatorProvider.addNavigator("fragment", object : Navigator<NavDestination>() {
                override fun createDestination() = NavDestination("fragment")
                override fun navigate(destination: NavDestination, args: android.os.Bundle?, navOptions: NavOptions?,
                                      navigatorExtras: Extras?) = destination
                override fun popBackStack() = true
            })
            setGraph(R.xml.nav_settings)
        }
        Navigation.setViewNavController(fragment.requireView(), navController)

        val tiles = f.await { fragment.viewModel.tiles.value?.takeIf { it.size == 15 } }
        assertEquals((1..15).toList(), tiles.map { it.tileNumber })
        // Slots 1 and 2 are open to a free user, and slots 3 to 15 are locked.
        assertEquals(listOf(true, true) + List(13) { false }, tiles.map { it.enabled })
        // tiles[2] is slot 3, the first locked slot.
        assertEquals(R.drawable.ic_lock_open_white_24dp, tiles[2].icon)
        // Only TileFactory's own flag unlocks a slot past the free ones.
        assertTrue(tileFactory.buildTile(tileFactory.emptyTile("quickSettingsTile3"), true, false).enabled)

        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        f.await {
            // The list has no view holders until it is measured and laid out, so each poll lays it
            // out again before asking for position 2, which is slot 3.
            list.layOutAsOnAPhone()
            list.findViewHolderForAdapterPosition(2)
        }.itemView.performClick()
        // A tap on a locked slot opens the products destination of nav_settings.
        assertEquals(R.id.navigation_products, navController.currentDestination?.id)
        // The tap only navigates; the user is still not entitled.
        assertFalse(runBlocking { billing.observeNotificationProEntitlement().first() })
    }
}
