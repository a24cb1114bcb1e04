/*
 * Tests of NotificationService against the fixture. The service is built, a room is paired and
 * chosen, and then onCreate runs. The tests read the posted notification with id 50 by applying
 * its content view and collecting the texts. Control intents named by action strings are sent
 * through startCommand. Their effects are checked on the bridge lights, the service's view model,
 * the started panel activity and the stored preference. A separate test checks that the boot
 * receiver starts the service.
 */
package app.fenlalia.services.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.fenlalia.notification.NotificationActionsActivity
import app.fenlalia.services.notification.automation.FenlaLiaBootReceiver
import teldeza.NotificationActionType
import teldeza.NotificationAppFixture
import teldeza.mapRange

/** The room notification from its service, as the app injects it, against the bridge stand-in. */
@RunWith(RobolectricTestRunner::class)
class NotificationServiceTest {
    private val f = NotificationAppFixture()
    private val manager = f.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @After
    fun close() = f.close()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Inflates the notification's content view into a FrameLayout and collects its texts. Returns
     * the notification only if one of those texts equals name; it is null when nothing is posted
     * or the name is absent.
     */
    private fun shows(name: String) =
        shadowOf(manager).getNotification(50)?.takeIf { n -> n.contentView?.let { texts(it.apply(f.app, FrameLayout(f.app))) }.orEmpty().contains(name) }

    /** The room that notification 50 shows, once it shows one. */
    private fun shownRoom(name: String): Notification = f.await { shows(name) }

    /**
     * The also block pairs and chooses the rooms after the service controller is built but before
     * create runs. So onCreate already finds the chosen rooms.
     */
    private fun start(vararg rooms: String) = Robolectric.buildService(NotificationService::class.java).also { f.pairAndChoose(*rooms) }.create()

    @Test
    fun theNotificationShowsTheChosenRoomWithItsControls() {
        val service = start("1").get()
        val n = shownRoom("Living room")
        // Masks out the ongoing bit, so other flags on the notification do not affect the check.
        assertEquals(Notification.FLAG_ONGOING_EVENT, n.flags and Notification.FLAG_ONGOING_EVENT)
        assertTrue(service.notificationViewModel.selectedNotification.value!!.isOn)
        // The shadow's isForegroundStopped stays false while the service has not left the
        // foreground.
        assertTrue(shadowOf(service).isForegroundStopped.not())
    }

    @Test
    fun itsControlsSwitchAndDimTheRoomOpenItsPanelAndWrapAroundTheChosenRooms() {
        val controller = start("1", "2")
        val model = controller.get().notificationViewModel.selectedNotification
        // Which of the two rooms is shown first is not fixed. The wait takes the model's name once
        // the notification shows it too.
        val first = f.await { model.value?.light?.name?.takeIf { shows(it) != null } }
        // The arguments are start flags 0 and start id 1; each later command uses the next id.
        controller.withIntent(Intent("NOTIFICATION_ACTION_POWER_TOGGLE")).startCommand(0, 1)
        // The lights expected for the room shown first: light 3 when it is Kitchen, otherwise
        // lights 1 and 2.
        val lights = if (first == "Kitchen") listOf("3") else listOf("1", "2")
        for (light in lights) f.await { f.bridgeLightState(light).on?.takeIf { on -> !on } }
        f.await { model.value?.takeIf { !it.isOn } }
        controller.withIntent(Intent("hueSetBrightness9")).startCommand(0, 2)
        // The brightness command must also switch the lights back on, at the brightness mapRange
        // gives for these arguments.
        for (light in lights) f.await { f.bridgeLightState(light).takeIf { it.on == true && it.bri == mapRange(134, 0, 254, 1, 254) } }

        controller.withIntent(Intent("HueOpenLights_Action")).startCommand(0, 3)
        val panel = f.await { shadowOf(f.app).nextStartedActivity }
        assertEquals(NotificationActionsActivity::class.java.name, panel.component!!.className)
        // The panel is opened on its Lights screen, for the room the model holds.
        assertEquals(NotificationActionType.Lights, panel.getSerializableExtra("action"))
        assertEquals(model.value!!.group.groupId, panel.getLongExtra("group_id", 0))

        // With two chosen rooms, the first press shows the other room and the second press comes
        // back to the first.
        controller.withIntent(Intent("HueSwitchGroup_ACTION_RIGHT")).startCommand(0, 4)
        val second = f.await { model.value?.light?.name?.takeIf { it != first } }
        shownRoom(second)
        controller.withIntent(Intent("HueSwitchGroup_ACTION_RIGHT")).startCommand(0, 5)
        shownRoom(first)
        // The room shown last is saved under selected_group_notification.
        assertEquals(model.value!!.group.groupId, controller.get().notificationViewModel.preferences.getLong("selected_group_notification", 0))
    }

    @Test
    fun theBootStartsTheNotificationService() {
        FenlaLiaBootReceiver().onReceive(f.app, Intent(Intent.ACTION_BOOT_COMPLETED))
        // Calls the receiver directly with the boot intent; the shadow records the service it
        // started.
        assertEquals(NotificationService::class.java.name, shadowOf(f.app).nextStartedService.component!!.className)
    }
}
