/*
 * Tests the automation watcher. The automation prefs are set and setAutomationMode is called,
 * which must start MonitorService. The service is then created through Robolectric. Its foreground
 * notification and its screen receiver registration are checked. Screen off and on broadcasts are
 * followed through screenOnFlow until destroy unregisters the receiver. A second test expects
 * NotificationService to start once a room is chosen with automation on.
 */
package app.fenlalia.services.notification.automation

import android.content.Intent
import app.fenlalia.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.fenlalia.services.notification.NotificationService
import teldeza.NotificationAppFixture

/** The automation's watcher service, as the app injects and starts it. */
@RunWith(RobolectricTestRunner::class)
class MonitorServiceTest {
    private val f = NotificationAppFixture()

    @After
    fun close() = f.close()

    @Test
    fun automationStartsTheWatcherWhichFollowsTheScreenUntilItStops() {
        // commit() writes the prefs before setAutomationMode runs, so that call sees them.
        f.root.sharedPreferencesProvider.get().edit().putBoolean("enable_notification", true).putBoolean("notificationAutoMode", true).commit()
        f.root.serviceManagerProvider.get().setAutomationMode()
        assertEquals(MonitorService::class.java.name, shadowOf(f.app).nextStartedService.component!!.className)

        // The started intent is only recorded, so the service is created here to run its onCreate.
        val controller = Robolectric.buildService(MonitorService::class.java).create()
        val shown = shadowOf(controller.get()).lastForegroundNotification
        assertEquals(f.app.getString(R.string.connection_watcher), shown.extras.getCharSequence("android.title").toString())
        val receiver = f.root.screenStateReceiverRegistrarProvider.get().screenReceiver
        // Compared by identity: it must be the receiver object the registrar holds.
        assertTrue(shadowOf(f.app).registeredReceivers.any { it.broadcastReceiver === receiver })

        val enabled = f.root.hueConnectionTriggersProvider.get().screenOnFlow
        f.app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        // The screen-off broadcast must turn screenOnFlow false, and screen on must turn it true
        // again.
        f.await { enabled.value.takeIf { !it } }
        f.app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        f.await { enabled.value.takeIf { it } }

        controller.destroy()
        // After destroy, no registered receiver is that object.
        assertFalse(shadowOf(f.app).registeredReceivers.any { it.broadcastReceiver === receiver })
    }

    @Test
    fun withAutomationOnAReachableBridgeWithAChosenRoomStartsTheNotification() {
        f.root.sharedPreferencesProvider.get().edit().putBoolean("notificationAutoMode", true).commit()
        f.pairAndChoose("1")
        // nextStartedService removes each intent it returns, so services started earlier are
        // passed over until NotificationService appears.
        f.await { shadowOf(f.app).nextStartedService?.takeIf { it.component?.className == NotificationService::class.java.name } }
    }
}
