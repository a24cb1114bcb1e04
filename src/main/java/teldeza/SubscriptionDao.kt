package teldeza

import com.android.billingclient.api.Purchase

/**
 * Stores the purchases the store reports, in purchase_table of LocalBillingDb.
 */
abstract class SubscriptionDao {
    abstract fun insertOrUpdateSubscriptions(vararg purchases: Purchase)
}
