/*
 * Puts NotificationGroupsFragment on screen through the fixture, for a free user who already shows
 * room 1 in the notification, and taps room cards. A second room is allowed and stored. A third
 * room sends the user to the products screen and leaves the stored choice at two. Afterwards the
 * fragment is removed to check that its list lets go of its adapter.
 */
package com.jalbenix.fenlalia.home.preferences

import com.jalbenix.fenlalia.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import teldeza.NotificationAppFixture
import teldeza.layOutAsOnAPhone

/** Choosing the notification's rooms, as the app injects the screen, for a user who has not bought the subscription. */
@RunWith(RobolectricTestRunner::class)
class NotificationGroupsFragmentTest {
    private val f = NotificationAppFixture()

    @After
    fun close() = f.close()

    @Test
    fun aFreeUserChoosesASecondRoomButTheThirdLeadsToTheProductsScreen() {
        f.addRoom("Bedroom")
        f.pairAndChoose("1")
        val fragment = NotificationGroupsFragment()
        val nav = f.show(fragment)
        val list = fragment.binding.groupsList
        fun tap(name: String) {
            // Waits until the room appears in the adapter's current list, then lays the list out
            // so that position has a view holder to click.
            val position = f.await { fragment.adapter.currentList.indexOfFirst { it.label == name }.takeIf { it >= 0 } }
            list.layOutAsOnAPhone()
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        }

        tap("Kitchen")
        f.await { f.group("2").showInNotification.takeIf { it } }
        // The view model's count must reach two before the third tap, so the limit is already met.
        f.await { fragment.viewModel.enabledGroupCount.takeIf { it == 2 } }

        tap("Bedroom")
        assertEquals(R.id.navigation_products, nav.currentDestination!!.id)
        // The refused room is kept pending and notifications stay off, while the stored rooms stay
        // at two.
        assertTrue(fragment.viewModel.pendingGroupIds.isNotEmpty())
        assertFalse(fragment.viewModel.notificationsEnabled)
        assertEquals(2, fragment.viewModel.groups.value!!.count { it.showInNotification })

        // Leaving the screen, as the products screen replaces it, detaches its list.
        fragment.parentFragmentManager.beginTransaction().remove(fragment).commitNow()
        assertNull(list.adapter)
    }
}
