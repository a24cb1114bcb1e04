package app.fenlalia.groupDetail

import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.fenlalia.groupDetail.lights.GroupLightsFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalbenix.fenlalia.R
import com.jalbenix.fenlalia.home.HomeActivity
import com.jalbenix.fenlalia.home.groups.GroupsFragment
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import teldeza.BridgeDiscoveryApi

/** A room opened from its card on the home list, through the app's own injection. */
@RunWith(RobolectricTestRunner::class)
class GroupDetailActivityTest {
    private val f = teldeza.NotificationAppFixture().also { BridgeDiscoveryApi.discoveryUrl = "http://${it.bridge.address()}/" }

    @After
    fun stop() = f.close()

    private fun RecyclerView.row(text: String) = children.firstOrNull { row ->
        (row.findViewById<TextView>(R.id.name) ?: row.findViewById(R.id.titleText))?.text?.toString() == text
    }

    /** Pairs the stand-in from the home screen's empty rooms list and taps the card of [room]. */
    private fun openRoom(room: String): GroupDetailActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val rooms = { home.supportFragmentManager.findFragmentById(R.id.section_home)!!.childFragmentManager.primaryNavigationFragment as? GroupsFragment }
        f.await { rooms()?.view?.findViewById<View>(R.id.empty_view)?.takeIf { it.visibility == View.VISIBLE } }
        f.pair()
        f.await { rooms()?.view?.findViewById<RecyclerView>(R.id.groups_list)?.row(room) }.performClick()
        return Robolectric.buildActivity(GroupDetailActivity::class.java, f.await { shadowOf(home).nextStartedActivity }).setup().get()
    }

    @Test
    fun anOpenedRoomIsTitledAndALightSwitchedOffAndOnAgainShowsItsSlider() {
        val detail = openRoom("Living room")
        f.await { detail.findViewById<TextView>(R.id.titleView)!!.takeIf { it.text.toString() == "Living room" && it.visibility == View.VISIBLE } }
        detail.findViewById<BottomNavigationView>(R.id.navigation)!!.selectedItemId = R.id.nav_lights
        val lights = { detail.supportFragmentManager.findFragmentById(R.id.section_group_lights)!!.childFragmentManager.primaryNavigationFragment as GroupLightsFragment }
        val sofa = { f.await { lights().view?.findViewById<RecyclerView>(R.id.lights_list)?.row("Sofa lamp") } }
        val switch = sofa().findViewById<View>(R.id.animationView)!!
        val shown = detail.viewModel.groupDetailState.value
        switch.performClick()
        f.await { f.bridgeLightState("1").on?.takeIf { !it } }
        // Switched on again once the room shows the stored change.
        f.await { detail.viewModel.groupDetailState.value?.takeIf { it !== shown && it.lights.none { light -> light.isOn } } }
        sofa().findViewById<View>(R.id.animationView)!!.performClick()
        f.await { f.bridgeLightState("1").on?.takeIf { it } }
        f.await { sofa().findViewById<View>(R.id.brightnessSeekBar)!!.takeIf { it.visibility == View.VISIBLE } }
    }
}
