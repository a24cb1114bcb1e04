/*
 * Checks which rooms ConnectionStateMonitor reports for the notification once the paired bridge is
 * synced. rooms() builds ConnectionTriggers with the given Wi-Fi flag, runs a monitor over the
 * fixture's connections and joins, and returns the first state it waits for. A room is chosen by
 * setting showInNotification on its stored group, and with Wi-Fi off the list stays empty.
 */
package teldeza

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rooms the notification shows, below its service (the app's injection is not there yet): the
 * chosen rooms of the connected bridge after a sync, as the notification's model.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationRoomsTest {
    private val fixture = GroupsFixture()

    @After
    fun tearDown() = fixture.close()

    private fun rooms(wifi: Boolean = true): List<GroupWithLights> = runBlocking {
        val triggers = ConnectionTriggers(NotificationSettings(fixture.app.getSharedPreferences("n", 0)),
            ObserveQuickTileIsAdded(fixture.db.getQuickTileDao()), fixture.dispatchers, fixture.logger)
        triggers.setWifiConnected(wifi)
        val monitor = ConnectionStateMonitor({ fixture.connections }, fixture.joins, triggers, fixture.dispatchers, fixture.logger)
        monitor.run(Unit)
        // With Wi-Fi on, empty states are skipped until a room shows; with it off, the first state
        // is taken as it is. After 5 s, withTimeout throws.
        withTimeout(5000) { monitor.state.first { it.isNotEmpty() || !wifi } }
    }

    @Test
    fun theChosenRoomShowsItsNameAndStateAfterSync() {
        fixture.pairAndSync()
        val living = fixture.group("1")
        living.showInNotification = true
        runBlocking { fixture.db.getGroupDao().update(living) }

        val shown = rooms().single()
        val model = NotificationModel(shown.group, GroupClassMapper()(shown.group.groupClass), shown.lights, 1)

        assertEquals("Living room", model.light.name)
        assertTrue(model.isOn)
        assertEquals(1, model.mutableLights.countEnabled())
        // Light 1, one of the Living room's lights, has brightness 200 on the bridge.
        assertEquals(200, model.brightness)
    }

    @Test
    fun noRoomsWhileWifiIsOff() {
        fixture.pairAndSync()
        val living = fixture.group("1")
        living.showInNotification = true
        runBlocking { fixture.db.getGroupDao().update(living) }

        assertEquals(emptyList<GroupWithLights>(), rooms(wifi = false))
    }
}
