package com.jalbenix.fenlalia.home

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalbenix.fenlalia.R
import com.jalbenix.fenlalia.home.groups.GroupsFragment
import com.jalbenix.fenlalia.home.preferences.PreferencesFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
}
