/*
 * Robolectric tests that open a room's detail screen the way a user would. Each test starts
 * HomeActivity against the fixture and taps the room's card. It then builds GroupDetailActivity
 * from the intent that tap started. The tests drive a light switch, the colour wheel, the header's
 * brightness slider and the Scenes section's add button. Results are checked on the fixture's
 * bridge light state, its database and the views. Every test must go through openRoom first, and
 * the fixture is closed after each test.
 */
package app.fenlalia.groupDetail

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.fenlalia.colorpicker.ColorWheelView
import app.fenlalia.groupDetail.lights.GroupLightsFragment
import app.fenlalia.groupDetail.scenes.GroupScenesFragment
import app.fenlalia.ui.EnterTextDialogFragment
import app.fenlalia.ui_scenedetail.CreateSceneFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalbenix.fenlalia.R
import com.jalbenix.fenlalia.home.HomeActivity
import com.jalbenix.fenlalia.home.groups.GroupsFragment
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
import teldeza.CreateSceneBinding
import teldeza.layOutAsOnAPhone

/** A room opened from its card on the home list, through the app's own injection. */
@RunWith(RobolectricTestRunner::class)
class GroupDetailActivityTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own fixture. The also block sets
     * BridgeDiscoveryApi.discoveryUrl to that fixture's bridge address before any activity is
     * built.
     */
    private val f = teldeza.NotificationAppFixture().also { BridgeDiscoveryApi.discoveryUrl = "http://${it.bridge.address()}/" }

    /**
     * Runs after every test, including a failed one, so the fixture is closed and does not carry
     * over into the next test.
     */
    @After
    fun stop() = f.close()

    /**
     * Checks R.id.name first and falls back to R.id.titleText, so it works on rows that use either
     * view. It only sees attached children, so it returns null until the wanted row is laid out;
     * that null lets it sit inside await blocks.
     */
    private fun RecyclerView.row(text: String) = children.firstOrNull { row ->
        (row.findViewById<TextView>(R.id.name) ?: row.findViewById(R.id.titleText))?.text?.toString() == text
    }

    /** Pairs the stand-in from the home screen's empty rooms list and taps the card of [room]. */
    private fun openRoom(room: String): GroupDetailActivity {
        // setup() takes the activity through create, start and resume, so its fragments exist
        // before the lookups below.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // A lambda rather than a value, so each call finds the current primary navigation
        // fragment. The safe cast yields null until that fragment is a GroupsFragment.
        val rooms = { home.supportFragmentManager.findFragmentById(R.id.section_home)!!.childFragmentManager.primaryNavigationFragment as? GroupsFragment }
        // Waits for the empty rooms view to be shown before pairing, so the rooms list found below
        // is the one filled after pairing.
        f.await { rooms()?.view?.findViewById<View>(R.id.empty_view)?.takeIf { it.visibility == View.VISIBLE } }
        f.pair()
        // The row is looked up inside await, so the click only happens once the paired room's row
        // is attached.
        f.await { rooms()?.view?.findViewById<RecyclerView>(R.id.groups_list)?.row(room) }.performClick()
        // nextStartedActivity is null until the card's click has started an activity. The intent
        // it returns is the one handed to the detail activity.
        return Robolectric.buildActivity(GroupDetailActivity::class.java, f.await { shadowOf(home).nextStartedActivity }).setup().get()
    }

    @Test
    fun anOpenedRoomIsTitledAndALightSwitchedOffAndOnAgainShowsItsSlider() {
        val detail = openRoom("Living room")
        // The title must both read the room's name and be visible; either alone does not end the
        // wait.
        f.await { detail.findViewById<TextView>(R.id.titleView)!!.takeIf { it.text.toString() == "Living room" && it.visibility == View.VISIBLE } }
        detail.findViewById<BottomNavigationView>(R.id.navigation)!!.selectedItemId = R.id.nav_lights
        // A hard cast, so the test fails at once if the lights section shows any other fragment.
        val lights = { detail.supportFragmentManager.findFragmentById(R.id.section_group_lights)!!.childFragmentManager.primaryNavigationFragment as GroupLightsFragment }
        // The row is looked up again on every call, because the list may rebind after a state
        // change and a held row view could be stale.
        val sofa = { f.await { lights().view?.findViewById<RecyclerView>(R.id.lights_list)?.row("Sofa lamp") } }
        val switch = sofa().findViewById<View>(R.id.animationView)!!
        // Captured before the click, so that the wait two steps down can tell a newly emitted
        // state from this one by identity.
        val shown = detail.viewModel.groupDetailState.value
        switch.performClick()
        // Waits until the bridge reports light 1 as off; a null on value keeps the wait going.
        f.await { f.bridgeLightState("1").on?.takeIf { !it } }
        // Switched on again once the room shows the stored change.
        f.await { detail.viewModel.groupDetailState.value?.takeIf { it !== shown && it.lights.none { light -> light.isOn } } }
        sofa().findViewById<View>(R.id.animationView)!!.performClick()
        f.await { f.bridgeLightState("1").on?.takeIf { it } }
        // The slider row is fetched afresh, and the test only passes if the brightness bar is
        // visible once the light is back on.
        f.await { sofa().findViewById<View>(R.id.brightnessSeekBar)!!.takeIf { it.visibility == View.VISIBLE } }
    }

    /** Drags a selector by its balloon, as a finger does, to the right of the wheel's middle. */
    private fun ColorWheelView.drag(selector: View) {
        // The selector's centre, taken from its position plus half its width and height.
        val (x, y) = selector.x + selector.width / 2f to selector.y + selector.height / 2f
        // One down time for all four events, so they form a single gesture.
        val time = SystemClock.uptimeMillis()
        // Press on the selector and nudge it 15 px on both axes to start the drag. Then move to 20
        // px right of the wheel's centre and lift there.
        listOf(MotionEvent.ACTION_DOWN to (x to y), MotionEvent.ACTION_MOVE to (x + 15 to y + 15),
            MotionEvent.ACTION_MOVE to (width / 2f + 20 to height / 2f), MotionEvent.ACTION_UP to (width / 2f + 20 to height / 2f))
            .forEach { (action, at) -> dispatchTouchEvent(MotionEvent.obtain(time, time, action, at.first, at.second, 0)) }
    }

    @Test
    fun theColourWheelsSelectorOfAColourLampIsDraggedInTheWhiteAndTheColourMode() {
        // Adds a room holding only light 1, which the wheel's first selector is then expected to
        // belong to.
        f.addRoom("Lounge", listOf("1"))
        val detail = openRoom("Lounge")
        val wheel = detail.findViewById<ColorWheelView>(R.id.color_wheel)!!
        // Waits until the first selector is visible and has a width; otherwise the centre computed
        // by drag would be wrong.
        val selector = { f.await { wheel.selectors.firstOrNull()?.container?.takeIf { it.visibility == View.VISIBLE && it.width > 0 } } }
        // The colour before any drag, which both later waits compare against.
        val xy = f.bridgeLightState("1").xy
        detail.findViewById<View>(R.id.save_button)!!.performClick()
        wheel.drag(selector())
        // The first drag passes once light 1's xy on the bridge differs from the value recorded
        // before it.
        f.await { f.bridgeLightState("1").xy?.takeIf { it != xy } }

        // The lamp is set back on the stand-in, so that the colour mode's drag shows there again.
        f.callStandIn("PUT", "lights/1/state", """{"xy":$xy}""")
        // The second drag follows close_button. Because of the reset above, its wait can only pass
        // if this drag changes xy again.
        detail.findViewById<View>(R.id.close_button)!!.performClick()
        wheel.drag(selector())
        f.await { f.bridgeLightState("1").xy?.takeIf { it != xy } }
    }

    @Test
    fun theHeadersSliderLetGoLandsItsLastValueOnTheBridgeTheStoredLightsAndTheHeader() {
        val detail = openRoom("Kitchen")
        // The bar must be enabled, show a brightness above zero and be laid out, so the touch
        // coordinates fall on it.
        val bar = f.await { detail.findViewById<SeekBar>(R.id.brightnessSeekBar)!!.takeIf { it.progress > 0 && it.isEnabled && it.width > 0 } }
        val time = SystemClock.uptimeMillis()
        // Every event shares the one down time but takes the current uptime as its event time. Y
        // is the bar's vertical middle.
        val touch = { action: Int, x: Float -> bar.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, x, bar.height / 2f, 0)) }
        // Pressing at 90 % of the width starts the drag.
        touch(MotionEvent.ACTION_DOWN, bar.width * 0.9f)
        (18 downTo 4).forEach { touch(MotionEvent.ACTION_MOVE, bar.width * it / 20f) }
        // The progress after the final move, at 20 %. The release below lands on the same x, so
        // this is the value expected everywhere.
        val last = bar.progress
        touch(MotionEvent.ACTION_UP, bar.width * 0.2f)
        // Steps that reach the bridge after the last one would leave an earlier value there, in the store and the header.
        val stored = { runBlocking { f.db.getLightDao().getAllByParentId(f.bridgeId) }.first { it.hueId == "3" }.brightness }
        // The first wait only needs the bridge to reach the last value.
        f.await { f.bridgeLightState("3").bri?.takeIf { it == last } }
        // The pause leaves time for any earlier step still under way to land after it. The check
        // below then catches a value that overwrites the last one.
        Thread.sleep(1000)
        // All three must equal the last value at once: the bridge, the stored light 3 and the bar.
        f.await { listOf(f.bridgeLightState("3").bri, stored(), bar.progress).takeIf { it == listOf(last, last, last) } }
    }

    @Test
    fun theScenesSectionsAddButtonOpensTheEditorWithTheRoomsLightsAndTheSceneSavedThereShowsInTheSection() {
        val detail = openRoom("Living room")
        detail.findViewById<BottomNavigationView>(R.id.navigation)!!.selectedItemId = R.id.nav_scenes
        // The child fragment manager is kept rather than one fragment, because its primary
        // fragment changes from the scenes list to the editor and back.
        val section = detail.supportFragmentManager.findFragmentById(R.id.section_group_scenes)!!.childFragmentManager
        f.await { section.primaryNavigationFragment?.view?.findViewById<View>(R.id.fab_add_scene)?.takeIf { it.isShown } }.performClick()
        val editor = f.await { section.primaryNavigationFragment as? CreateSceneFragment }
        // The editor must list exactly the room's two lights, 1 and 2; the ids are sorted so their
        // order does not matter.
        assertEquals(listOf("1", "2"), f.await { editor.viewModel.allLights.takeIf { it.size == 2 } }.map { it.hueId }.sorted())

        // Save asks for a name; the saved snackbar's Done leaves the editor for the room's Scenes section.
        (editor.requireBinding() as CreateSceneBinding).saveButton.performClick()
        // The dialog's onSave callback is called directly with the name instead of typing into the
        // dialog.
        f.await { detail.supportFragmentManager.findFragmentByTag("fragment_enter_text") as? EnterTextDialogFragment }.onSave!!.invoke("Evening")
        f.await { detail.findViewById<TextView>(R.id.snackbar_action)?.takeIf { it.isShown } }.performClick()
        // Reads the bridge's scenes over HTTP and only checks that a quoted "Evening" appears in
        // the answer.
        assertTrue(java.net.URL("http://${f.bridge.address()}/api/standin0123456789abcdef0123456789abcdef/scenes").readText().contains("\"Evening\""))
        // Waits for the section to show GroupScenesFragment again and takes its list.
        val list = f.await { (section.primaryNavigationFragment as? GroupScenesFragment)?.view?.findViewById<RecyclerView>(R.id.groups_list) }
        // The list is laid out on each pass, so the new scene's row can become attached for row to
        // find.
        f.await { list.layOutAsOnAPhone(); list.row("Evening") }
    }
}
