/*
 * Runs the whole app under Robolectric against the fixture's bridge and database, driving real
 * HomeActivity screens, the app's own repositories and its connection states. The fixture fx
 * supplies the database, the bridge, the app's providers and the wait. Each test pairs or stores a
 * bridge, opens the home activity if needed, then waits on UI state or on connection entries.
 * Helpers find the current page of the home section, tap through to a bridge's details, and search
 * the window for snackbars. fx is closed after each test.
 */
package teldeza

import android.os.Looper
import android.provider.Settings
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.preference.PreferenceManager
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.fenlalia.ui.FenlaLiaSnackbarView
import com.jalbenix.fenlalia.R
import com.jalbenix.fenlalia.bridgedetails.BridgeFragment
import com.jalbenix.fenlalia.home.HomeActivity
import com.jalbenix.fenlalia.home.bridges.BridgesFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Managing bridges in the running app: details, delete, connection status, and the background sync. */
@RunWith(RobolectricTestRunner::class)
class BridgeManagementTest {
    private val fx = NotificationAppFixture()
    /**
     * A getter, so each use reads fx.db afresh.
     */
    private val db get() = fx.db

    @After
    fun stop() = fx.close()

    private fun home() = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    /** The current screen of the home section. */
    private fun page(home: HomeActivity) =
        home.supportFragmentManager.findFragmentById(R.id.section_home)!!.childFragmentManager.primaryNavigationFragment

    /**
     * Delegates to the fixture's wait, so every test uses the same looper handling.
     */
    private fun <T : Any> await(check: () -> T?): T = fx.await(check = check)

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id)!!.text.toString()

    /** The Bridges screen as the home screen opens it (its refreshBridgeState), then the bridge's card. */
    private fun openDetails(home: HomeActivity): BridgeFragment {
        home.refreshBridgeState()
        // Waits until the list exists and its adapter holds exactly one card, the bridge this test
        // set up.
        val list = await { (page(home) as? BridgesFragment)?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { it.adapter?.itemCount == 1 } }
        // Laid out as on a phone's screen, so that the card is there to be tapped.
        list.layOutAsOnAPhone()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The tap navigates asynchronously. The wait ends once the details fragment is current and
        // has its view.
        return await { (page(home) as? BridgeFragment)?.takeIf { it.view != null } }
    }

    /**
     * Depth-first search of the view tree that collects every FenlaLiaSnackbarView. The children
     * of a snackbar are not searched.
     */
    private fun View.snackbars(): List<FenlaLiaSnackbarView> =
        if (this is FenlaLiaSnackbarView) listOf(this) else (this as? ViewGroup)?.children?.flatMap { it.snackbars() }?.toList().orEmpty()

    /** Runs the main looper with its clock moving (snackbars replace each other) until one with the message shows. */
    private fun awaitSnackbar(home: HomeActivity, message: Int) = await {
        // idleFor moves the looper clock 100 ms on each poll, so timed work such as one snackbar
        // replacing another gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        home.window.decorView.snackbars().firstOrNull { it.messageView.text == home.getString(message) }
    }

    @Test
    fun theBridgeListOpensTheDetailsOfTheBridge() {
        fx.pairAndChoose()
        val home = home()
        val view = openDetails(home).requireView()
        // Compares the text with the resource string, so the test waits until the details show the
        // bridge as connected.
        await { text(view, R.id.status).takeIf { it == view.resources.getString(R.string.txt_connected) } }
        assertEquals("Stand-in bridge", text(view, R.id.name))
        assertEquals(fx.bridge.address(), text(view, R.id.ip))
        // The toolbar's up arrow leads back to the list.
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)!!
        // The up button has no id. It is found as the toolbar's only ImageButton whose description
        // matches the navigation description, and single fails if there is not exactly one.
        toolbar.children.single { it is ImageButton && it.contentDescription == toolbar.navigationContentDescription }.performClick()
        await { page(home) as? BridgesFragment }
    }

    @Test
    fun deleteInTheDetailsMenuRemovesTheBridgeWithItsRoomsAndLights() {
        fx.pairAndChoose("1")
        // Precondition: the paired bridge has stored lights, so their removal can be checked after
        // the delete.
        assertTrue(runBlocking { db.getLightDao().getAllByParentId(fx.bridgeId) }.isNotEmpty())
        val home = home()
        val details = openDetails(home)
        // Waits until the details are loaded, so the delete has a bridge to act on.
        await { details.viewModel.bridgeDetails.value }
        // The toolbar takes the screen's menu at the next frame.
        val toolbar = details.requireView().findViewById<Toolbar>(R.id.toolbar)!!
        await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); toolbar.menu.findItem(R.id.action_delete_bridge) }
        // performIdentifierAction returns true only when the item's action was handled.
        assertTrue(toolbar.menu.performIdentifierAction(R.id.action_delete_bridge, 0))
        // takeIf { it } turns the check into a non-null value only once no bridge is stored, which
        // is what await needs.
        await { runBlocking { db.getBaseDao().getAllSorted() }.isEmpty().takeIf { it } }
        // The details leave the stack: the Bridges list shows.
        await { (page(home) as? BridgesFragment)?.takeIf { !details.isAdded } }
        runBlocking {
            assertNull(db.getBridgeAuthDao().getByBridgeId(fx.bridgeId))
            assertTrue(db.getGroupDao().getGroups(fx.bridgeId).isEmpty())
            assertTrue(db.getLightDao().getAllByParentId(fx.bridgeId).isEmpty())
        }
    }

    @Test
    fun theLinkButtonNotPressedKeepsTheBridgePushLinkingUntilTheWindowCloses() {
        // Stores the found bridge without a key; the next wait sees its entry as
        // PUSH_LINK_REQUIRED.
        val repository = fx.root.bridgeRepositoryProvider.get()
        runBlocking { repository.connectToNewBridge(fx.bridge.address(), true) }
        val bridgeId = runBlocking { db.getBaseDao().getAllSorted().single().id }
        val connections = fx.root.localDataStoreProvider.get()
        // The app's service for the found bridge (no key yet) is there.
        await { connections.getEntry(bridgeId).takeIf { it == ConnectionState2.PUSH_LINK_REQUIRED } }
        // The link button is never pressed, so the entry goes to PUSH_LINKING, drops back to
        // PUSH_LINK_REQUIRED when linking ends, and no key is stored.
        runBlocking { repository.startConnecting(bridgeId, null, 3) }
        await { connections.getEntry(bridgeId).takeIf { it == ConnectionState2.PUSH_LINKING } }
        await { connections.getEntry(bridgeId).takeIf { it == ConnectionState2.PUSH_LINK_REQUIRED } }
        assertNull(runBlocking { db.getBridgeAuthDao().getByBridgeId(bridgeId)?.key })
    }

    @Test
    fun withoutWifiANewStateOffersTheWifiSettingsAndBackOnWifiTheBridgeShowsConnected() {
        fx.pairAndChoose()
        val connections = fx.root.localDataStoreProvider.get()
        await { connections.getEntry(fx.bridgeId).takeIf { it == ConnectionState2.CONNECTED } }
        val home = home()
        val triggers = fx.root.hueConnectionTriggersProvider.get()
        // Wi-Fi going off, through the app's own triggers, makes the home screen show the no-Wi-Fi
        // snackbar. Its action opens the system Wi-Fi settings.
        triggers.setWifiConnected(false)
        awaitSnackbar(home, R.string.txt_no_wifi_connection).actionView.performClick()
        // The shadow returns the first intent the activity started that the test has not read yet.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(home).nextStartedActivity.action)

        triggers.setWifiConnected(true)
        awaitSnackbar(home, R.string.txt_connected)
    }

    /** The stand-in stored as the app stores a found bridge, with the key of a user of it. */
    private fun storeWithKey() = runBlocking {
        fx.root.bridgeRepositoryProvider.get().connectToNewBridge(fx.bridge.address(), true)
        val id = db.getBaseDao().getAllSorted().single().id
        db.getBridgeAuthDao().update(db.getBridgeAuthDao().getByBridgeId(id)!!.copy(key = "standin0123456789abcdef0123456789abcdef"))
        id
    }

    @Test
    fun aBridgeStoredWithItsKeyIsSyncedByTheRunningApp() {
        val bridgeId = storeWithKey()
        await { runBlocking { db.getGroupDao().getGroups(bridgeId) }.takeIf { it.isNotEmpty() } }
        // The bridge reports three lights, and a full sync stores all of them.
        assertEquals(3, runBlocking { db.getLightDao().getAllByParentId(bridgeId) }.size)
    }

    @Test
    fun theBridgeIsSyncedAgainEveryRefreshIntervalAndIsDisconnectedWhenItStopsAnswering() {
        val bridgeId = storeWithKey()
        val connections = fx.root.localDataStoreProvider.get()
        await { connections.getEntry(bridgeId).takeIf { it == ConnectionState2.CONNECTED } }
        // Sets the refresh interval preference to 1, so the sync that follows a reconnect does not
        // wait long.
        PreferenceManager.getDefaultSharedPreferences(fx.app).edit().putInt(fx.app.getString(R.string.sync_delay_key), 1).commit()
        // The network comes back: the sync that follows waits the refresh interval of the settings.
        val triggers = fx.root.hueConnectionTriggersProvider.get()
        triggers.setWifiConnected(false)
        await { connections.getEntry(bridgeId).takeIf { it == ConnectionState2.DISCONNECTED } }
        triggers.setWifiConnected(true)
        await { connections.getEntry(bridgeId).takeIf { it == ConnectionState2.CONNECTED } }

        // A room added on the bridge reaches the database only through a later sync, so seeing it
        // shows that the interval sync ran.
        fx.addRoom("Bedroom")
        await { runBlocking { db.getGroupDao().getGroups(bridgeId) }.firstOrNull { it.name == "Bedroom" } }
        // With the bridge stopped, the next sync fails and the entry turns DISCONNECTED.
        fx.bridge.stop()
        await { connections.getEntry(bridgeId).takeIf { it == ConnectionState2.DISCONNECTED } }
    }
}
