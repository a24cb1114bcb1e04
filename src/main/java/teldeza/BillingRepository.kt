/*
 * Keeps subscription purchases from the billing service in step with a local database and exposes
 * the notification entitlement as a Flow. startDataSourceConnections builds a client and connects.
 * When setup succeeds, onBillingSetupFinished queries SKU details and purchases. Both
 * queryPurchasesAsync and onPurchasesUpdated feed processPurchases, which stores purchases whose
 * signature checks out and acknowledges them. syncPurchases sets connectionPending so that the
 * next processed batch also closes the connection, and disconnects from any callback lead back to
 * connectToPlayBillingService.
 */
package teldeza

import android.app.Activity
import android.app.Application
import app.fenlalia.dataAndroid.LocalBillingDb
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.Purchase.PurchaseState
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Receives purchase updates and, through startConnection(this), the billing connection callbacks
 * onBillingSetupFinished and onBillingServiceDisconnected. newBillingClient builds the client that
 * talks to Play's billing service.
 */
class BillingRepository @JvmOverloads constructor(
    val application: Application,
    private val logger: Logger3,
    private val dispatchers: CoroutineDispatchers,
    @JvmField val localCacheBillingClient: LocalBillingDb,
    private val newBillingClient: (PurchasesUpdatedListener) -> BillingClient = {
        BillingClient.newBuilder(application.applicationContext).setListener(it).enablePendingPurchases().build()
    }
) : PurchasesUpdatedListener, BillingClientStateListener {

    // SupervisorJob keeps one failing launched job from cancelling the scope or its sibling jobs,
    // so later purchase batches still run on dispatchers.io.
    internal val scope = CoroutineScope(SupervisorJob() + dispatchers.io)

    /** False while the billing service answers that billing is unavailable. */
    val serviceAvailable = MutableStateFlow(true)
    // Assigned only in startDataSourceConnections, so every other method that touches the client
    // needs that call first or the lateinit access throws.
    private lateinit var playStoreBillingClient: BillingClient

    // Set by syncPurchases and cleared by processPurchases, which then ends the connection;
    // connections opened through startDataSourceConnections alone stay open.
    private var connectionPending = false

    // PurchasesUpdatedListener
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        when (billingResult.responseCode) {
            // Re-reads the owned purchases so an already-owned subscription still reaches
            // processPurchases and the database.
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                logger.log(billingResult.debugMessage)
                queryPurchasesAsync()
            }

            BillingClient.BillingResponseCode.OK -> {
                logger.info("Found new ${purchases?.size} purchases.")
                scope.launch {
                    // A null list launches a coroutine that does nothing; toSet turns the batch
                    // into the Set that processPurchases takes.
                    purchases?.let { processPurchases(it.toSet()) }
                }
            }

            // Purchases in this callback are not processed here; after a successful reconnect,
            // onBillingSetupFinished runs queryPurchasesAsync and picks them up.
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                connectToPlayBillingService()
            }

            else -> logger.info(billingResult.debugMessage)
        }
    }

    // BillingClientStateListener
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Only BILLING_UNAVAILABLE turns this false; any other error code, and a later OK, sets it
        // back to true.
        serviceAvailable.value = billingResult.responseCode != BillingClient.BillingResponseCode.BILLING_UNAVAILABLE
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                logger.log("onBillingSetupFinished successfully")
                // Only the SUBS type is queried, with the single SKU in SKUS.
                querySkuDetailsAsync(BillingClient.SkuType.SUBS, SKUS)
                queryPurchasesAsync()
            }

            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                logger.log(billingResult.debugMessage)
            }

            else -> {
                logger.log(billingResult.debugMessage)
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        logger.log("onBillingServiceDisconnected")
        connectToPlayBillingService()
    }

    private fun connectToPlayBillingService(): Boolean {
        logger.log("connectToPlayBillingService")
        if (!playStoreBillingClient.isReady) {
            // startConnection reports back through onBillingSetupFinished or
            // onBillingServiceDisconnected on this object; the result is true when an attempt was
            // started and false when the client was already ready.
            playStoreBillingClient.startConnection(this)
            return true
        }
        return false
    }

    fun endDataSourceConnections() {
        // The next startDataSourceConnections builds a fresh client through newBillingClient
        // rather than reconnecting this one.
        playStoreBillingClient.endConnection()
        logger.log("endDataSourceConnections")
    }

    fun startDataSourceConnections() {
        playStoreBillingClient = newBillingClient(this)

        connectToPlayBillingService()
    }

    // Connects to the billing service and closes the connection again once purchases were processed
    suspend fun syncPurchases() {
        // Returns once the connection attempt is started, not after purchases are processed; the
        // connection ends later, inside processPurchases.
        withContext(dispatchers.io) {
            connectionPending = true
            logger.log("startDataSourceConnections")
            startDataSourceConnections()
        }
    }

    fun observeNotificationProEntitlement(): Flow<Boolean> {
        // A null status from the DAO, for example when no row is stored, is emitted as false.
        return EntitlementFlow(localCacheBillingClient.purchaseDao().getNotificationStatus())
    }

    private  val SKUS : List<String> = listOf("sub_notification_pro_yearly")

    private fun querySkuDetailsAsync(
        @BillingClient.SkuType skuType: String,
        skuList: List<String>
    ) {
        logger.log("querySkuDetailsAsync for $skuType")
        val params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(skuType).build()
        playStoreBillingClient.querySkuDetailsAsync(
            params
        ) { billingResult, skuDetailsList ->
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    logger.log("querySkuDetailsAsync responseCode: $skuDetailsList")
                    // A null list launches nothing; each SKU gets its own coroutine in scope.
                    skuDetailsList?.forEach { details ->
                        scope.launch { QuerySkuDetailsContinuation(this@BillingRepository, details, null).invoke(this, null) }
                    }
                }

                else -> logger.warn("Billing Unavailable," + " but skuType: $skuType is available");
            }
        }
    }

    fun queryPurchasesAsync() {
        logger.log("queryPurchasesAsync called")
        scope.launch {

            // check if subscriptions are even supported, otherwise skip calls
            val subscriptionResult = playStoreBillingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)

            // Decides whether to query at all, because queryPurchases for SUBS is only asked for
            // when subscriptions are supported.
            val isSubscriptionSupported = when (subscriptionResult.responseCode) {
                BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                    // Skips this round; a successful reconnect triggers queryPurchasesAsync again
                    // from onBillingSetupFinished.
                    connectToPlayBillingService()
                    false
                }

                BillingClient.BillingResponseCode.OK -> {
                    true
                }

                else -> {
                    logger.warn("isSubscriptionSupported() error: ${subscriptionResult.debugMessage}")
                    false
                }
            }

            if (isSubscriptionSupported) {
                // Only subscriptions are read here; in-app items are never queried.
                val purchasesSubResult = playStoreBillingClient.queryPurchases(BillingClient.SkuType.SUBS)

                val purchaseResult = HashSet<Purchase>()

                // A null list leaves the set empty, yet it still goes to processPurchases, which
                // then launches SyncPurchasesCoroutine and may end a pending connection.
                purchasesSubResult.purchasesList?.apply { purchaseResult.addAll(this) }
                logger.log("queryPurchasesAsync SUBS results: ${purchasesSubResult.purchasesList?.size}")
                processPurchases(purchaseResult)
            }
        }
    }

    private fun processPurchases(
        purchasesResult: Set<Purchase>
    ) {
        logger.log("processPurchases called")

        // Keeps only PURCHASED entries that pass isSignatureValid. For a batch of one valid
        // purchase, one pending and one with a bad signature, one is stored and acknowledged;
        // other states are dropped without logging.
        val processedPurchases = HashSet<Purchase>(purchasesResult.size)

        logger.log("processPurchases newBatch content $purchasesResult")
        purchasesResult.forEach { purchase ->
            when (purchase.purchaseState) {
                PurchaseState.PURCHASED -> if (isSignatureValid(purchase)) {
                    processedPurchases.add(purchase)
                }
                PurchaseState.PENDING -> {
                    logger.log("Received a pending purchase of SKU: ${purchase.skus}")
                }
            }
        }
        logger.log("processPurchases consumables content $processedPurchases")
        localCacheBillingClient.subscriptionDao().apply {
            // Runs even when nothing was kept, passing zero items through the vararg.
            insertOrUpdateSubscriptions(*processedPurchases.toTypedArray())
        }
        logger.info("Going to acknowledge ${ processedPurchases.size} purchases")
        if (processedPurchases.isNotEmpty()) {
            processedPurchases.toList().forEach { purchase->
                val acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken ?: throw IllegalArgumentException("Purchase token must be set")).build()
                playStoreBillingClient.acknowledgePurchase(acknowledgeParams, PurchaseAcknowledgeCallback(this, purchase))
            }
        }  else {
            // With no purchase to acknowledge, SyncPurchasesCoroutine runs instead of the
            // acknowledge calls.
            scope.launch {
                SyncPurchasesCoroutine(this@BillingRepository)()
            }
        }

        // Runs after the acknowledge calls are issued, on the first batch processed after
        // syncPurchases, whichever path delivered it.
        if(connectionPending) {
            connectionPending = false
            endDataSourceConnections()
        }
    }

    /** Opens Play's purchase screen for the product whose store JSON is originalJson. */
    fun launchBillingFlow(activity: Activity, originalJson: String) {
        // The SkuDetails constructor parses originalJson and throws JSONException when it is not
        // valid JSON.
        val params = BillingFlowParams.newBuilder().setSkuDetails(SkuDetails(originalJson)).build()
        val result = playStoreBillingClient.launchBillingFlow(activity, params)
        logger.log("launchBillingFlow: ${result.responseCode} ${result.debugMessage}")
    }

    private fun isSignatureValid(purchase: Purchase): Boolean {
        // A false result keeps the purchase out of the database and out of the acknowledgements.
        return Security.verifyPurchase(
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAryUH9DtigBmkT41nT5ad7a/kbD7ruMic9mL8ppbXDUqz7jYvj3phh8bogSEWPF2hPCNKdAsztP47HSpyHPGvQfEgE+XL0y1IWdy4y2zhvDIVPXFIqcaLpgYY0KrqVKNVIibcUmry9RkRUURQuh761bEOoz4EU67APP2HHAo/ogs/jBReuJ2LMobtjsGkBLmhTEFS96vPw0oCYxaPCDzRgDYJir5aFqd96rVs2g6p+KR8WSVmIsxdXcdW5A0BHffHLseP+mA+PrIR0KKZksjSG1p04eNMYhCAu5R8Sm/obTMsAPNUc4qE/GNF/24ALyB+QhMfxhbS/h2irC46gWPMnQIDAQAB",
            purchase.originalJson,
            purchase.signature
        )
    }
}
