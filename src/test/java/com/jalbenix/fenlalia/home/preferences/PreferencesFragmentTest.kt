package com.jalbenix.fenlalia.home.preferences

import android.content.Intent
import android.widget.NumberPicker
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView
import com.jalbenix.fenlalia.R
import app.fenlalia.advancedSettings.SettingsPreferenceFragment
import com.jalbenix.fenlalia.home.HomeActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import teldeza.BridgeDiscoveryApi
import teldeza.NotificationAppFixture

/** The settings list and the advanced settings in the home screen, as the app injects them. */
@RunWith(RobolectricTestRunner::class)
class PreferencesFragmentTest {
    private val f = NotificationAppFixture()
    /**
     * Saves the previous discovery URL before replacing it, so close can put it back.
     */
    private val discovery = BridgeDiscoveryApi.discoveryUrl.also { BridgeDiscoveryApi.discoveryUrl = "http://${f.bridge.address()}/" }

    /**
     * Kept as a controller so close can take the activity through pause, stop and destroy.
     */
    private val screen = Robolectric.buildActivity(HomeActivity::class.java)

    @After
    fun close() {
        // The bridges page that the last step opens would go on searching for bridges: the next test's stand-in among them.
        screen.pause().stop().destroy()
        BridgeDiscoveryApi.discoveryUrl = discovery
        f.close()
    }

    @Test
    fun theEntriesOpenTheirPagesAndTheAdvancedSettingsWork() {
        val home = screen.setup().get()
        home.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.navigation)!!.selectedItemId =
            R.id.navigation_settings
        val host = f.await { home.supportFragmentManager.findFragmentById(R.id.section_settings) as NavHostFragment? }
        // Scrolls the entry into view, clicks it, and returns the id of the destination it leads
        // to. back is true for every position but 5, popping the page so the list is there for the
        // next call. open(4, false) leaves the advanced settings open for the steps below.
        fun open(position: Int, back: Boolean = position != 5): Int {
            val list = f.await { (host.childFragmentManager.primaryNavigationFragment as? PreferencesFragment)?.view?.findViewById<RecyclerView>(R.id.preference_list) }
            list.scrollToPosition(position)
            f.await { list.findViewHolderForAdapterPosition(position) }.itemView.performClick()
            return f.await { host.navController.currentDestination }.id.also { if (back) host.navController.popBackStack() }
        }
        // The translation entry (5) opens its page in the browser: the list stays.
        assertEquals(listOf(R.id.navigation_bridges, R.id.navigation_notification_settings, R.id.navigation_quick_tiles, R.id.navigation_products,
            R.id.navigation_settings, R.id.navigation_advanced_settings), listOf(0, 1, 2, 3, 5).map { open(it) } + open(4, false))
        // Reads the action and the data of the next activity started, here the browser view
        // intent.
        fun page() = shadowOf(f.app).nextStartedActivity.let { listOf(it.action, it.dataString) }
        assertEquals(listOf(Intent.ACTION_VIEW, f.app.getString(R.string.translate_url)), page())
        val advanced = f.await { host.childFragmentManager.primaryNavigationFragment?.childFragmentManager?.findFragmentById(R.id.settings_container) as SettingsPreferenceFragment? }
        // Lets the advanced page finish setting up before its preferences are clicked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        fun click(key: String) = advanced.findPreference<Preference>(key)!!.performClick()
        click("privacy_policy")
        assertEquals(listOf(Intent.ACTION_VIEW, f.app.getString(R.string.privacy_policy_url)), page())
        // The version summary is formatted from the name 1.3.9 and the code 139.
        assertEquals(f.app.getString(R.string.settings_app_version_summary, "1.3.9", 139), advanced.findPreference<Preference>("version")!!.summary)

        click(f.app.getString(R.string.sync_delay_key))
        // The number picker dialog is found in the page's fragment manager by the preference
        // library's dialog tag.
        val dialog = f.await { advanced.parentFragmentManager.findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG") as DialogFragment? }
        // Sets 25 on the picker and confirms it; the stored sync delay must follow.
        f.await { dialog.dialog?.findViewById<NumberPicker>(R.id.nppc_number_picker) }.value = 25
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        f.await { f.root.prefManagerProvider.get().syncDelay.takeIf { it == 25 } }

        // Last: with no bridge left the home screen opens the bridges page.
        val auth = f.root.roomDatabase.get().getBridgeAuthDao()
        click("load_sample_data")
        // Loading sample data stores three bridges under the demo key; removing it must leave
        // none.
        f.await { runBlocking { auth.getBridgesByKey("this-is-a-demo-bridge-key") }.takeIf { it.size == 3 } }
        click("remove_sample_data")
        f.await { runBlocking { auth.getBridgesByKey("this-is-a-demo-bridge-key") }.takeIf { it.isEmpty() } }
    }
}
