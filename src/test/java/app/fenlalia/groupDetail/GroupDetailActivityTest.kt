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
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import teldeza.BridgeDiscoveryApi
import teldeza.BridgeService

/** A room opened from its card on the home list, through the app's own injection. */
@RunWith(RobolectricTestRunner::class)
class GroupDetailActivityTest {
    private val f = teldeza.NotificationAppFixture().also { BridgeDiscoveryApi.discoveryUrl = "http://${it.bridge.address()}/" }

    @After
    fun stop() = f.close()

    private fun RecyclerView.row(text: String) = children.firstOrNull { row ->
        (row.findViewById<TextView>(R.id.name) ?: row.findViewById(R.id.titleText))?.text?.toString() == text
    }

    @Test
    fun theLightsSectionOfAnOpenedRoomSwitchesALight() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val rooms = { home.supportFragmentManager.findFragmentById(R.id.section_home)!!.childFragmentManager.primaryNavigationFragment as? GroupsFragment }
        f.await { rooms()?.view?.findViewById<View>(R.id.empty_view)?.takeIf { it.visibility == View.VISIBLE } }
        f.pair()
        val bridgeId = f.bridgeId
        f.await { rooms()?.view?.findViewById<RecyclerView>(R.id.groups_list)?.row("Living room") }.performClick()
        val opened = f.await { shadowOf(home).nextStartedActivity }

        val detail = Robolectric.buildActivity(GroupDetailActivity::class.java, opened).setup().get()
        detail.findViewById<BottomNavigationView>(R.id.navigation)!!.selectedItemId = R.id.nav_lights
        val lights = { detail.supportFragmentManager.findFragmentById(R.id.section_group_lights)!!.childFragmentManager.primaryNavigationFragment as GroupLightsFragment }
        f.await { lights().view?.findViewById<RecyclerView>(R.id.lights_list)?.row("Reading lamp") }.findViewById<View>(R.id.animationView)!!.performClick()

        val service = runBlocking { detail.connectionManager.loadEntry(bridgeId) } as BridgeService
        f.await { service.getStatus().getLights().execute().body()!!.getValue("2").state!!.on?.takeIf { it } }
    }
}
