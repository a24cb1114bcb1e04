package com.jalbenix.fenlalia.home

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.SeekBar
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
import java.time.Duration
import teldeza.BridgeDiscoveryApi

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
        // The empty view must show before pairing, which proves the section starts with no rooms.
        f.await { rooms().view?.findViewById<View>(R.id.empty_view)?.takeIf { it.visibility == View.VISIBLE } }

        // Stored with its key as pairing leaves it (pairing itself: BridgesTest); the running app connects and syncs it.
        f.pair()
        // Waits for at least one room on the list, then checks that the empty state was hidden.
        f.await { rooms().view?.findViewById<RecyclerView>(R.id.groups_list)?.adapter?.itemCount?.takeIf { it > 0 } }
        assertEquals(View.GONE, rooms().requireView().findViewById<View>(R.id.empty_view)!!.visibility)
    }

    @Test
    fun theBottomNavigationSwitchesToTheSettingsSection() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val navigation = home.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.navigation)!!
        // Selects the item as a user would; idling the looper lets the section switch take effect.
        navigation.selectedItemId = R.id.navigation_settings
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.section_settings)!!.visibility)
        assertEquals(View.GONE, home.findViewById<View>(R.id.section_home)!!.visibility)
        val settings = home.supportFragmentManager.findFragmentById(R.id.section_settings)!!.childFragmentManager.primaryNavigationFragment
        assertTrue(settings is PreferencesFragment)
        // Six entries are in the settings list; PreferencesFragmentTest opens them by positions 0
        // to 5.
        assertEquals(6, settings!!.requireView().findViewById<RecyclerView>(R.id.preference_list)!!.adapter!!.itemCount)
    }

    /**
     * Finds the laid-out card whose name view reads the given text, or null if there is none. A
     * child without a name view throws.
     */
    private fun RecyclerView.card(name: String) = children.firstOrNull { it.findViewById<TextView>(R.id.name)!!.text.toString() == name }

    /** The rooms list of the home screen once the paired stand-in's rooms are on it. */
    private fun roomsOfThePairedBridge(): () -> RecyclerView? {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Here as? lets the lookup yield null while the section is still building its fragment, so
        // await keeps retrying instead of failing.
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
        // The study lambda awaits the card again on each call, because a bound card view may be
        // replaced after an update.
        assertEquals(View.GONE, study().findViewById<View>(R.id.sb_group_brightness)!!.visibility)
        study().findViewById<View>(R.id.animation_view)!!.performClick()
        // The click must reach the bridge, with light 2 on, before the card is expected to show
        // its slider.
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

    /**
     * Sends one synthetic touch event with the given action at view-local x and y, with down time
     * and event time both set to now.
     */
    private fun View.touch(action: Int, x: Float, y: Float) =
        dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0))

    /** A user's pause: the app's throttles count real time, its views the looper's. */
    private fun idle(ms: Long) = Thread.sleep(ms).also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)) }

    @Test
    fun aCardsSliderLetGoLandsItsLastValueOnTheBridgeAndTheCard() {
        val list = roomsOfThePairedBridge()
        val bar = { f.await { list()?.card("Kitchen") }.findViewById<SeekBar>(R.id.sb_group_brightness)!! }
        val y = bar().height / 2f
        // Presses at 90% of the width, then moves in six steps from 80% down to 30%, each 20 ms
        // apart, so throttled updates fire along the way. The up event lands at the same 30% as
        // the last move.
        bar().touch(MotionEvent.ACTION_DOWN, bar().width * 0.9f, y)
        (8 downTo 3).forEach { idle(20); bar().touch(MotionEvent.ACTION_MOVE, bar().width * it / 10f, y) }
        val last = bar().progress
        bar().touch(MotionEvent.ACTION_UP, bar().width * 0.3f, y)
        // A value below 100 shows the slider followed the moves down from its 90% press.
        assertTrue(last < 100)
        // The steps before it, landing later, would move the card back and the bridge and the stored light with it.
        f.await { assertEquals(last, bar().progress); f.bridgeLightState("3").bri?.takeIf { it == last } }
        // Gives any late step a second to land, so the final check would catch it undoing the last
        // value.
        Thread.sleep(1000)
        // Reads light 3's brightness as stored in the database for this bridge.
        val stored = { runBlocking { f.db.getLightDao().getAllByParentId(f.bridgeId) }.first { it.hueId == "3" }.brightness }
        // The bridge, the store and the card must all settle on the last value together.
        f.await { listOf(f.bridgeLightState("3").bri, stored(), bar().progress).takeIf { it == listOf(last, last, last) } }
    }

    /** A group of another type, stored by the sync, stays off the rooms list. */
    @Test
    fun onlyRoomsZonesAndLightGroupsAreListed() {
        // Posted before pairing, so the first sync stores a group of type Luminaire along with the
        // rooms.
        f.callStandIn("POST", "groups", """{"name":"Ceiling fixture","lights":["1"],"type":"Luminaire"}""")
        val list = roomsOfThePairedBridge()
        f.await { runBlocking { f.db.getGroupDao().getGroups(f.bridgeId) }.firstOrNull { it.name == "Ceiling fixture" } }
        // Leaves half a second for the list to pick up the stored Luminaire group, if it would.
        idle(500)
        assertEquals(setOf("Living room", "Kitchen"), list()!!.children.map { it.findViewById<TextView>(R.id.name)!!.text.toString() }.toSet())
    }

    @Test
    fun theFourthRoomDraggedToTheTopIsStoredAndShownThere() {
        // Attic and Veranda are added before pairing, making four rooms together with Living room
        // and Kitchen.
        f.addRoom("Attic")
        f.addRoom("Veranda")
        val list = roomsOfThePairedBridge()
        f.await { list()?.children?.count()?.takeIf { it == 4 } }
        // Reads names in on-screen order by sorting on top, since the order of the list's children
        // need not match the layout.
        val names = { list()!!.children.sortedBy { it.top }.map { it.findViewById<TextView>(R.id.name)!!.text.toString() }.toList() }
        val stored = { runBlocking { f.db.getGroupDao().getGroups(f.bridgeId) }.sortedBy { it.position }.map { it.name } }
        // One card's pitch is the vertical distance between the adjacent Attic and Veranda cards.
        val step = list()!!.card("Veranda")!!.top - list()!!.card("Attic")!!.top
        val x = list()!!.width / 2f
        var y = list()!!.card("Veranda")!!.let { it.top + it.height / 2f }
        // Long pressed, the card is dragged up one room; once that move is stored, on over the other two.
        list()!!.touch(MotionEvent.ACTION_DOWN, x, y)
        // Holding past the long-press timeout starts the drag.
        idle(ViewConfiguration.getLongPressTimeout() + 100L)
        // Each room moved is ten moves of a tenth of a step, 20 ms apart. For example, dragUp(2)
        // covers two cards' pitch in twenty moves.
        fun dragUp(rooms: Int) = repeat(rooms * 10) { y -= step / 10f; list()!!.touch(MotionEvent.ACTION_MOVE, x, y); idle(20) }
        dragUp(1)
        // The one-room move must be stored before the drag goes on: Veranda is now above Attic.
        f.await { stored().takeIf { it == listOf("Living room", "Kitchen", "Veranda", "Attic") } }
        dragUp(2)
        list()!!.touch(MotionEvent.ACTION_UP, x, y)
        val order = listOf("Veranda", "Living room", "Kitchen", "Attic")
        // The stored order must reach Veranda first, then the cards must catch up to the same
        // order.
        f.await { stored().takeIf { it == order } }
        f.await { names().takeIf { it == order } }
    }

    @Test
    fun theSortButtonPutsTheRoomsInNameOrderAndStoresIt() {
        f.addRoom("Attic")
        val list = roomsOfThePairedBridge()
        f.await { list()?.card("Attic") }
        // The sort button is reached after clicking expand_dialog. Both are looked up from the
        // list's root view, outside the rooms fragment.
        list()!!.rootView.findViewById<View>(R.id.expand_dialog)!!.performClick()
        list()!!.rootView.findViewById<View>(R.id.sort_button)!!.performClick()
        // The name order of the three rooms.
        val order = listOf("Attic", "Kitchen", "Living room")
        f.await { list()!!.children.sortedBy { it.top }.map { it.findViewById<TextView>(R.id.name)!!.text.toString() }.toList().takeIf { it == order } }
        f.await { runBlocking { f.db.getGroupDao().getGroups(f.bridgeId) }.sortedBy { it.position }.map { it.name }.takeIf { it == order } }
    }
}
