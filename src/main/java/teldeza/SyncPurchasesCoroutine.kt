package teldeza

import kotlinx.coroutines.flow.first

/** Run when no purchase passed the checks: the entitlement is off and the products can be bought. */
class SyncPurchasesCoroutine(private val repository: BillingRepository) {
    suspend operator fun invoke() {
        val db = repository.localCacheBillingClient
        db.skuDao().getSkuDetails().first().forEach { db.skuDao().upsertSkuState(it.sku, true) }
        db.purchaseDao().insertEntitlements(NotificationStatus(false))
    }
}
