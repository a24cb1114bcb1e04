package com.jalbenix.fenlalia.intro

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import app.fenlalia.ui.EnterTextDialogFragment
import com.jalbenix.fenlalia.R
import com.leinardi.android.speeddial.FabWithLabelView
import com.jalbenix.fenlalia.home.HomeActivity
import com.jalbenix.fenlalia.stubs.BridgeStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import teldeza.BridgeDiscoveryApi
import teldeza.IntroViewModel
import teldeza.awaitOnMainLooper
import teldeza.layOutAsOnAPhone

/** The app's start from its manifest's launcher: the intro on a first start, the home screen once it was done. */
@RunWith(RobolectricTestRunner::class)
class IntroActivityTest {
    private val bridge = BridgeStandIn(0).also { BridgeDiscoveryApi.discoveryUrl = "http://${it.address()}/" }
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = bridge.stop()

    private fun launch(): IntroActivity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The launcher must name the intro, so every start goes through it.
        assertEquals(IntroActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(IntroActivity::class.java, intent).setup().get()
    }

    /**
     * Checks that the last activity started was the home screen.
     */
    private fun assertHomeStarted() =
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

    @Test
    fun theLauncherShowsTheIntroOnceAndSkipLeadsHome() {
        val intro = launch()
        assertFalse(intro.isFinishing)
        // The intro has four pages; the bridge page is the last, index 3.
        assertEquals(4, intro.binding.viewPager.adapter!!.itemCount)
        intro.binding.btnSkip.performClick()
        assertTrue(intro.isFinishing)
        assertHomeStarted()

        // The second launch finishes right away, since skipping marked the intro done.
        val again = launch()
        assertTrue(again.isFinishing)
        assertHomeStarted()
    }

    @Test
    fun theBridgePageIsInjectedAndDoneFinishesTheIntro() {
        val intro = launch()
        // Jumps straight to the bridge page without animation; idling lets its fragment resume.
        intro.binding.viewPager.setCurrentItem(3, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(intro.supportFragmentManager.fragments.any { it is IntroBridgesFragment && it.isResumed })
        assertEquals(IntroViewModel.SetupStep.Connect, intro.viewModel.step.value)
        // Next and then Done, with the view model at Connect, must end the intro and mark it done
        // too.
        intro.binding.btnNext.performClick()
        intro.binding.btnDone.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(intro.isFinishing)
        assertHomeStarted()
        assertTrue(launch().isFinishing)
    }

    /** The intro's bridge page. */
    private fun bridgePage(intro: IntroActivity): IntroBridgesFragment {
        intro.binding.viewPager.setCurrentItem(3, false)
        shadowOf(Looper.getMainLooper()).idle()
        // single throws unless exactly one bridge page fragment exists.
        return intro.supportFragmentManager.fragments.single { it is IntroBridgesFragment } as IntroBridgesFragment
    }

    /** The first bridge card as the page's list lays it out on a phone's screen, once check passes on it. */
    private fun card(page: IntroBridgesFragment, check: (View) -> Boolean) = awaitOnMainLooper {
        val list = page.binding.recyclerView
        list.layOutAsOnAPhone()
        // Yields null until the first card is bound and passes check, so awaitOnMainLooper
        // retries.
        list.findViewHolderForAdapterPosition(0)?.itemView?.takeIf(check)
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun theBridgePageShowsTheFoundBridgeOnItsCardAndItsConnectButtonPairsIt() {
        val intro = launch()
        val page = bridgePage(intro)
        page.binding.btnSearch.performClick()
        // Waits for the search to fill in a bridge name on the first card.
        val found = card(page) { it.text(R.id.name).isNotEmpty() }
        assertEquals("Stand-in bridge", found.text(R.id.name))
        assertEquals(bridge.address(), found.text(R.id.ip))
        found.findViewById<View>(R.id.connect_button)!!.also { assertEquals(View.VISIBLE, it.visibility) }.performClick()
        awaitOnMainLooper { intro.viewModel.stateEvents.value.takeIf { it == IntroViewModel.PairingState.PushLinking } }
        bridge.pressLinkButton()
        // Paired: the card says connected and no longer offers the connect button.
        card(page) { it.text(R.id.status) == app.getString(R.string.txt_connected) && it.findViewById<View>(R.id.connect_button)!!.visibility == View.GONE }
    }

    @Test
    fun enterIpOnTheBridgePageReadsTheBridgeAtTheAddressAndPortTyped() {
        // The search finds nothing here: the bridge comes only by the address typed.
        BridgeDiscoveryApi.discoveryUrl = "http://127.0.0.1:9/"
        val page = bridgePage(launch())
        // The search is cancelled, so only the entered address can bring a card.
        page.binding.btnCancelSearch.performClick()
        page.binding.speedDial.open()
        page.binding.speedDial.findViewById<FabWithLabelView>(R.id.action_custom_ip)!!.fab.performClick()
        val dialog = awaitOnMainLooper { page.childFragmentManager.findFragmentByTag("enterIp") as? EnterTextDialogFragment }
        val field = dialog.requireView().findViewById<EditText>(R.id.et_ip)!!
        // The address is typed through an input connection, as a keyboard does, rather than set on
        // the field directly.
        field.onCreateInputConnection(EditorInfo())!!.commitText(bridge.address(), 1)
        assertEquals(bridge.address(), field.text.toString())
        // Confirming the dialog makes the page read the bridge at that address.
        dialog.requireView().findViewById<TextView>(R.id.confirm_button)!!.performClick()

        // The page lists the bridge read at that address.
        assertEquals(bridge.address(), card(page) { it.text(R.id.ip).isNotEmpty() }.text(R.id.ip))
    }
}
