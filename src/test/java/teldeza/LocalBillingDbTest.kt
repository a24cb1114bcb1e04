/*
 * Stores and reads the entitlement and product rows of LocalBillingDb in an in-memory Room
 * database, which the test closes when done.
 */
package teldeza

import androidx.room.Room
import app.fenlalia.dataAndroid.LocalBillingDb
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LocalBillingDbTest {
    @Test
    fun entitlementAndProductStateAreStored() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), LocalBillingDb::class.java)
            .allowMainThreadQueries().build()

        // With no row stored, the first value of the flow is null.
        assertNull(db.purchaseDao().getNotificationStatus().first())
        db.purchaseDao().insertNotificationStatus(NotificationStatus(true))
        // The second insert replaces the first: the one status read back is the later one, with
        // entitled = false.
        db.purchaseDao().insertNotificationStatus(NotificationStatus(false))
        assertEquals(false, db.purchaseDao().getNotificationStatus().first()!!.entitled)

        db.skuDao().insert(AugmentedSkuDetails(true, "sub_notification_pro_yearly", "subs", "1 EUR", "Pro", "", "{}"))
        // Clears canPurchase on the stored product, found by its id.
        db.skuDao().updateSkuState("sub_notification_pro_yearly", false)
        assertEquals(listOf(false), db.skuDao().getSkuDetails().first().map { it.canPurchase })
        db.close()
    }
}
