/*
 * An abstract Room database whose three abstract accessors hand out the DAOs for SKU details,
 * purchases and subscriptions.
 */
package app.fenlalia.dataAndroid

import teldeza.PurchaseDao
import androidx.room.RoomDatabase
import teldeza.SkuDetailsDao
import teldeza.SubscriptionDao

abstract class LocalBillingDb : RoomDatabase() {
    abstract fun skuDao(): SkuDetailsDao
    abstract fun purchaseDao(): PurchaseDao
    abstract fun subscriptionDao(): SubscriptionDao
}
