/*
 * Reacts to the store's answer to a purchase acknowledgement. On an OK result it launches work in
 * the repository's scope that upserts each of the purchase's SKUs with state false in the local
 * billing cache, then stores an entitlement with value true.
 */
package teldeza

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.launch

/** Once the store has acknowledged a verified purchase, its products are owned and the entitlement is on. */
class PurchaseAcknowledgeCallback(
    private val repository: BillingRepository,
    private val purchase: Purchase
) : AcknowledgePurchaseResponseListener {
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        // Any other response code leaves the cache unchanged.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return
        repository.scope.launch {
            val db = repository.localCacheBillingClient
            purchase.skus.forEach { db.skuDao().upsertSkuState(it, false) }
            db.purchaseDao().insertEntitlements(NotificationStatus(true))
        }
    }
}
