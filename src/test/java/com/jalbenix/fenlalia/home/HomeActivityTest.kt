package com.jalbenix.fenlalia.home

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.jalbenix.fenlalia.R
import com.jalbenix.fenlalia.home.groups.GroupsFragment
import com.jalbenix.fenlalia.home.preferences.PreferencesFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import teldeza.BridgeDiscoveryApi
import teldeza.GroupAdapter

/** The home screen as the intro opens it: its sections, and the rooms that the sync stored. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    private val f = teldeza.NotificationAppFixture().also { BridgeDiscoveryApi.discoveryUrl = "http://${it.bridge.address()}/" }

    @After
    fun stop() = f.close()

    @Test
    fun theRoomsSectionShowsItsEmptyStateThenTheRoomsOfAPairedBridge() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The section's fragment and views are looked up each time: the section may rebuild them.
        val rooms = { home.supportFragmentManager.findFragmentById(R.id.section_home)!!.childFragmentManager.primaryNavigationFragment as GroupsFragment }
        f.await { rooms().view?.findViewById<View>(R.id.empty_view)?.takeIf { it.visibility == View.VISIBLE } }

        // Stored with its key as pairing leaves it (pairing itself: BridgesTest); the running app connects and syncs it.
        f.pair()
        f.await { rooms().view?.findViewById<RecyclerView>(R.id.groups_list)?.adapter?.itemCount?.takeIf { it > 0 } }
        assertEquals(View.GONE, rooms().requireView().findViewById<View>(R.id.empty_view)!!.visibility)
    }

    @Test
    fun theBottomNavigationSwitchesToTheSettingsSection() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val navigation = home.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.navigation)!!
        navigation.selectedItemId = R.id.navigation_settings
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.section_settings)!!.visibility)
        assertEquals(View.GONE, home.findViewById<View>(R.id.section_home)!!.visibility)
        val settings = home.supportFragmentManager.findFragmentById(R.id.section_settings)!!.childFragmentManager.primaryNavigationFragment
        assertTrue(settings is PreferencesFragment)
        assertEquals(6, settings!!.requireView().findViewById<RecyclerView>(R.id.preference_list)!!.adapter!!.itemCount)
    }

    private fun RecyclerView.card(name: String) = children.firstOrNull { it.findViewById<TextView>(R.id.name)!!.text.toString() == name }

    /** The rooms list of the home screen once the paired stand-in's rooms are on it. */
    private fun roomsOfThePairedBridge(): () -> RecyclerView? {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val rooms = { home.supportFragmentManager.findFragmentById(R.id.section_home)!!.childFragmentManager.primaryNavigationFragment as? GroupsFragment }
        f.await { rooms()?.view?.findViewById<View>(R.id.empty_view)?.takeIf { it.visibility == View.VISIBLE } }
        f.pair()
        val list = { rooms()?.view?.findViewById<RecyclerView>(R.id.groups_list) }
        f.await { list()?.card("Kitchen") }
        return list
    }

    @Test
    fun aRoomSwitchedOnFromItsCardShowsItsSlider() {
        f.addRoom("Study", listOf("2"))
        val list = roomsOfThePairedBridge()
        val study = { f.await { list()?.card("Study") } }
        assertEquals(View.GONE, study().findViewById<View>(R.id.sb_group_brightness)!!.visibility)
        study().findViewById<View>(R.id.animation_view)!!.performClick()
        f.await { f.bridgeLightState("2").on?.takeIf { it } }
        f.await { study().findViewById<View>(R.id.sb_group_brightness)!!.takeIf { it.visibility == View.VISIBLE } }
    }

    @Test
    fun aRoomRenamedOnTheBridgeIsShownByItsNewNameAfterTheNextSync() {
        val list = roomsOfThePairedBridge()
        f.callStandIn("PUT", "groups/2", """{"name":"Galley"}""")
        f.sync()
        f.await { list()?.card("Galley") }
    }

    @Test
    fun theFourthRoomDraggedToTheTopIsStoredAndShownThere() {
        f.addRoom("Attic")
        f.addRoom("Veranda")
        val list = roomsOfThePairedBridge()
        val adapter = f.await { list()?.adapter?.takeIf { it.itemCount == 4 } } as GroupAdapter
        // The moves that the list's ItemTouchHelper reports while the card is dragged up.
        listOf(3 to 2, 2 to 1, 1 to 0).forEach { (from, to) -> adapter.onItemMove(from, to) }
        val order = listOf("Veranda", "Living room", "Kitchen", "Attic")
        f.await { runBlocking { f.db.getGroupDao().getGroups(f.bridgeId) }.sortedBy { it.position }.map { it.name }.takeIf { it == order } }
        f.await { list()?.children?.sortedBy { it.top }?.map { it.findViewById<TextView>(R.id.name)!!.text.toString() }?.toList()?.takeIf { it == order } }
    }
}
