/*
 * Shows NotificationSettingsFragment through the fixture and reaches its nested preference list.
 * It then clicks switches and watches the system side: NotificationService being started and
 * stopped, and the rendered content view of notification 50. Each test pairs and chooses room 1,
 * so the notification has a room to show.
 */
package com.jalbenix.fenlalia.home.preferences

import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.preference.SwitchPreferenceCompat
import app.fenlalia.R
import app.fenlalia.services.notification.NotificationService
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import teldeza.NotificationAppFixture

/** The notification settings as the app injects them: the notification switch and its appearance. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsFragmentTest {
    private val f = NotificationAppFixture()

    @After
    fun close() = f.close()

    private fun preferences(): NotificationPreferencesFragment {
        val frame = NotificationSettingsFragment()
        f.show(frame)
        // The preference list is a child fragment in settings_container; await retries until the
        // frame has created it.
        return f.await { frame.childFragmentManager.findFragmentById(R.id.settings_container) as NotificationPreferencesFragment? }
    }

    /**
     * Looks the switch up by the key string behind the given resource id; a missing key throws.
     */
    private fun switch(list: NotificationPreferencesFragment, key: Int) = list.findPreference<SwitchPreferenceCompat>(list.getString(key))!!

    @Test
    fun theSwitchStartsTheNotificationServiceAndTurnedOffStopsIt() {
        f.pairAndChoose("1")
        // Stores the switch as off, so the first click turns it on.
        f.root.sharedPreferencesProvider.get().edit().putBoolean("enable_notification", false).commit()
        val list = preferences()
        // Waits for the chosen room to be counted before the switch is used.
        f.await { list.viewModel.enabledGroupCount.takeIf { it == 1 } }
        val app = shadowOf(f.app)

        switch(list, R.string.enable_notification).performClick()
        // Waits until the next started service is NotificationService; the second click must then
        // stop it.
        f.await { app.nextStartedService?.takeIf { it.component?.className == NotificationService::class.java.name } }

        switch(list, R.string.enable_notification).performClick()
        f.await { app.nextStoppedService?.takeIf { it.component?.className == NotificationService::class.java.name } }
    }

    @Test
    fun turningTheRoomTextOffRebuildsTheNotificationWithoutIt() {
        val manager = f.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Renders the content view of notification 50 into a frame and reads the room text's
        // visibility. It yields null while there is no such notification.
        fun roomText() = shadowOf(manager).getNotification(50)?.contentView?.apply(f.app, FrameLayout(f.app))?.findViewById<View>(R.id.tvRoom)?.visibility
        // The service is built first, and pairing with room 1 happens before create, so the
        // service finds a chosen room when it starts.
        Robolectric.buildService(NotificationService::class.java).also { f.pairAndChoose("1") }.create()
        f.await { roomText()?.takeIf { it == View.VISIBLE } }

        // Clicking turns the room text off; notification 50 is rebuilt, and the text must then be
        // gone.
        switch(preferences(), R.string.enableRoomTextInNotification).performClick()
        f.await { roomText()?.takeIf { it == View.GONE } }
    }
}
