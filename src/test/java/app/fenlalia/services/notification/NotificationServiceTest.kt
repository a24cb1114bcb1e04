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
import teldeza.NotificationAppFixture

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

    /** The room that notification 50 shows, once it shows one. */
    private fun shownRoom(name: String): Notification = f.await {
        shadowOf(manager).getNotification(50)?.takeIf { n -> n.contentView?.let { texts(it.apply(f.app, FrameLayout(f.app))) }.orEmpty().contains(name) }
    }

    private fun start(vararg rooms: String) = Robolectric.buildService(NotificationService::class.java).also { f.pairAndChoose(*rooms) }.create()

    @Test
    fun theNotificationShowsTheChosenRoomWithItsControls() {
        val service = start("1").get()
        val n = shownRoom("Living room")
        assertEquals(Notification.FLAG_ONGOING_EVENT, n.flags and Notification.FLAG_ONGOING_EVENT)
        assertTrue(service.notificationViewModel.selectedNotification.value!!.isOn)
        assertTrue(shadowOf(service).isForegroundStopped.not())
    }

    @Test
    fun itsPowerButtonSwitchesTheRoomOffAndTheArrowsWrapAroundTheChosenRooms() {
        val controller = start("1", "2")
        val model = controller.get().notificationViewModel.selectedNotification
        val first = f.await { model.value?.light?.name }
        shownRoom(first)
        controller.withIntent(Intent("NOTIFICATION_ACTION_POWER_TOGGLE")).startCommand(0, 1)
        val lights = if (first == "Kitchen") listOf("3") else listOf("1", "2")
        for (light in lights) f.await { f.bridgeLightState(light).on?.takeIf { on -> !on } }

        controller.withIntent(Intent("HueSwitchGroup_ACTION_RIGHT")).startCommand(0, 2)
        val second = f.await { model.value?.light?.name?.takeIf { it != first } }
        shownRoom(second)
        controller.withIntent(Intent("HueSwitchGroup_ACTION_RIGHT")).startCommand(0, 3)
        shownRoom(first)
        assertEquals(model.value!!.group.groupId, controller.get().notificationViewModel.preferences.getLong("selected_group_notification", 0))
    }
}
