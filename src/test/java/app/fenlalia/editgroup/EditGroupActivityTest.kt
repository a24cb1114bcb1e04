/*
 * Robolectric tests that drive the real home screen against NotificationAppFixture's bridge.
 * newStudy waits for the empty rooms list, pairs, opens the room editor from the add button and
 * fills in a room. Each test then saves and checks the result on the fixture's bridge or on home.
 * Each asynchronous step is a block passed to f.await that yields null until its condition holds.
 * The fixture is closed after every test.
 */
package app.fenlalia.editgroup

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.jalbenix.fenlalia.R
import com.jalbenix.fenlalia.home.HomeActivity
import com.jalbenix.fenlalia.home.groups.GroupsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import teldeza.BridgeDiscoveryApi
import teldeza.layOutAsOnAPhone

/** A new room made in the editor that home's add button opens, through the app's own injection. */
@RunWith(RobolectricTestRunner::class)
class EditGroupActivityTest {
    /**
     * The discovery URL points at the fixture's bridge before home is built, because this property
     * is initialised first.
     */
    private val f = teldeza.NotificationAppFixture().also { BridgeDiscoveryApi.discoveryUrl = "http://${it.bridge.address()}/" }
    private val home = Robolectric.buildActivity(HomeActivity::class.java)
    /**
     * This is a lambda, so each call looks up the rooms fragment again. It gives null while the
     * primary navigation fragment is not a GroupsFragment.
     */
    private val rooms = { home.get().supportFragmentManager.findFragmentById(R.id.section_home)!!.childFragmentManager.primaryNavigationFragment as? GroupsFragment }

    @After
    fun stop() = f.close()

    /**
     * Finds a row by its label text. Only laid-out rows are children, so a row not yet laid out
     * gives null.
     */
    private fun RecyclerView.row(text: String) = children.firstOrNull { it.findViewById<TextView>(R.id.label)?.text?.toString() == text }

    /** Pairs the stand-in from home's empty rooms list, taps the add button, then Room, and names a "Study" with the reading lamp. */
    private fun newStudy(): ActivityController<EditGroupActivity> {
        home.setup()
        // Waits for the empty view before pairing, so the list is known to start empty.
        f.await { rooms()?.view?.findViewById<View>(R.id.empty_view)?.takeIf { it.visibility == View.VISIBLE } }
        f.pair()
        // Then waits until the paired bridge's rooms fill the list, before the add button is used.
        f.await { rooms()?.view?.findViewById<RecyclerView>(R.id.groups_list)?.adapter?.itemCount?.takeIf { it > 0 } }
        rooms()!!.requireView().findViewById<View>(R.id.fab)!!.performClick()
        // The editor is built from the intent that home started, because Robolectric does not
        // launch started activities by itself.
        val controller = Robolectric.buildActivity(EditGroupActivity::class.java, f.await { shadowOf(home.get()).nextStartedActivity }).setup()
        val editor = controller.get()
        // Pauses home as it would be under the editor; the second test resumes it once the editor
        // finishes.
        home.pause()
        editor.findViewById<View>(R.id.RoomType)!!.performClick()
        // The lamp row is tapped only once it has appeared in the lights list.
        f.await { editor.findViewById<RecyclerView>(R.id.lights_list)?.row("Reading lamp") }.performClick()
        editor.findViewById<EditText>(R.id.groupNameInput)!!.setText("Study")
        return controller
    }

    /**
     * Saves through the toolbar's menu item, the same path a tap on it takes.
     */
    private fun EditGroupActivity.save() = findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.save_group, 0)

    @Test
    fun aClassChosenFromTheListIsStoredOnTheBridge() {
        val editor = newStudy().get()
        editor.findViewById<View>(R.id.actionContainer)!!.performClick()
        // The class list is laid out explicitly so that its rows exist as children for row().
        val classes = f.await { editor.findViewById<RecyclerView>(R.id.group_list) }.apply { layOutAsOnAPhone() }
        f.await { classes.row("Office") }.performClick()
        // Waits for the label to read Office, so the choice has been applied before saving.
        f.await { editor.findViewById<TextView>(R.id.selectLightsLabel)?.takeIf { it.text.toString() == "Office" } }
        editor.save()
        // Looks the room up by name on the fixture's bridge once the save has reached it, then
        // checks its class.
        f.await { f.bridgeGroups().values.firstOrNull { it.name == "Study" } }.let { assertEquals("Office", it.roomClass) }
    }

    @Test
    fun afterSaveTheEditorIsClosedAndHomeShowsTheNewRoom() {
        val editor = newStudy().get()
        editor.save()
        // The editor leaves half a second after the save, on the main looper's clock.
        f.await { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); editor.takeIf { it.isFinishing } }
        // Home is resumed only after the editor is finishing, as when returning to it on a device.
        home.resume()
        // This matches on the name view, unlike row(), which reads the label view.
        f.await { rooms()?.view?.findViewById<RecyclerView>(R.id.groups_list)?.children?.firstOrNull { it.findViewById<TextView>(R.id.name)!!.text.toString() == "Study" } }
    }

    /** Turned like a phone, the editor keeps the class chosen for the new room and saves it. */
    @Test
    fun theEditsOutliveTheEditorsRecreation() {
        val controller = newStudy()
        controller.get().findViewById<View>(R.id.actionContainer)!!.performClick()
        f.await { controller.get().findViewById<RecyclerView>(R.id.group_list) }.apply { layOutAsOnAPhone() }.let { f.await { it.row("Office") } }.performClick()
        // recreate destroys and rebuilds the editor, so the class chosen before it must come
        // through.
        val editor = controller.recreate().get()
        f.await { editor.findViewById<TextView>(R.id.selectLightsLabel)?.takeIf { it.text.toString() == "Office" } }
        editor.save()
        // Checks the class and the light list together; the reading lamp is expected as light "2"
        // on the fixture's bridge.
        f.await { f.bridgeGroups().values.firstOrNull { it.name == "Study" } }.let { assertEquals(listOf("Office", listOf("2")), listOf(it.roomClass, it.lights)) }
    }
}
