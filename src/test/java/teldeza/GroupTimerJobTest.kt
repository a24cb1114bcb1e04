/*
 * Runs GroupTimerJob on a SyncStateManager built from the notification fixture's providers. The
 * notification's group and light sync is on, with an interval of 1 for the notification and 60 for
 * the app. The test expects two Sync events within 15 seconds.
 */
package teldeza

import com.jalbenix.fenlalia.R
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The repeated light and group sync reads its interval from the settings. */
@RunWith(RobolectricTestRunner::class)
class GroupTimerJobTest {
    private val f = NotificationAppFixture()

    @After
    fun close() = f.close()

    @Test
    fun whileOnlyTheNotificationShowsTheSyncRepeatsAtTheNotificationsInterval() = runBlocking {
        val prefs = f.root.prefManagerProvider.get()
        // commit writes the settings before the manager below reads them.
        prefs.sharedPreferences.edit().putBoolean(f.app.getString(R.string.notificationSyncGroupsLights), true)
            .putInt(f.app.getString(R.string.sync_delay_notification_key), 1).putInt(f.app.getString(R.string.sync_delay_key), 60).commit()
        val triggers = ConnectionTriggers(f.root.notificationSettingsProvider.get(), f.root.connectionObserverProvider.get(),
            f.root.coroutineDispatchersProvider.get(), f.root.loggerProvider.get())
        triggers.triggers = ConnectionTriggers.Triggers(true, false, true, true, false, false)
        val manager = SyncStateManager(f.root.loggerProvider.get(), prefs, f.root.coroutineDispatchersProvider.get(), triggers)
        // Started undispatched so the collector is listening before the job emits; take(2) ends
        // the collection after two events.
        val events = async(start = CoroutineStart.UNDISPATCHED) { manager.eventsFlow.take(2).toList() }
        val job = manager.scope.launch { GroupTimerJob(manager, SyncStateManager.SyncAction.Sync).run() }
        // The app's interval (60 s) would outlast the wait.
        assertEquals(listOf(SyncAction.Sync, SyncAction.Sync), withTimeout(15000) { events.await() })
        // The job repeats, so it is cancelled once both events have arrived.
        job.cancel()
    }
}
