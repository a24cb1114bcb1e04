/*
 * A stand-in for Play's billing service, which is not on this machine. It is not the service: a BillingClient that
 * answers, from memory and at once, the calls the app makes (connection, product details, purchases query, purchase
 * flow, acknowledge). It offers one product, the yearly subscription sub_notification_pro_yearly. It answers unpaid:
 * it holds no purchase unless a test's own setPurchase call puts one there, and its purchase flow never completes a
 * purchase (the user cancels). It makes no key and signs nothing: a purchase carries the signature the test gave it,
 * so the app's own signature check decides. setAvailable(false) makes it answer BILLING_UNAVAILABLE.
 */
package com.jalbenix.fenlalia.stubs;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PriceChangeConfirmationListener;
import com.android.billingclient.api.PriceChangeFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BillingStandIn extends BillingClient {
    public static final String PRODUCT_JSON = "{\"productId\":\"sub_notification_pro_yearly\",\"type\":\"subs\","
            + "\"price\":\"4,99 €\",\"price_amount_micros\":4990000,\"price_currency_code\":\"EUR\","
            + "\"subscriptionPeriod\":\"P1Y\",\"title\":\"Notification Pro (FenlaLia)\","
            + "\"description\":\"More rooms in the notification and more quick tiles\"}";

    private final PurchasesUpdatedListener listener;
    private final List<Purchase> purchases = new ArrayList<>();
    private boolean available = true;
    private boolean ready;
    /** Purchase flows the app started. */
    public int launches;
    /** Purchase tokens the app acknowledged. */
    public final List<String> acknowledged = new ArrayList<>();

    public BillingStandIn(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    /** A test's own call: from now on the service reports this purchase as the user's. */
    public void setPurchase(String originalJson, String signature) throws org.json.JSONException {
        purchases.add(new Purchase(originalJson, signature));
    }

    private BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage("billing stand-in").build();
    }

    private BillingResult state() {
        return result(!available ? BillingResponseCode.BILLING_UNAVAILABLE
                : ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED);
    }

    @Override
    public void startConnection(BillingClientStateListener stateListener) {
        ready = available;
        stateListener.onBillingSetupFinished(state());
    }

    @Override
    public void endConnection() {
        ready = false;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public int getConnectionState() {
        return ready ? ConnectionState.CONNECTED : ConnectionState.DISCONNECTED;
    }

    @Override
    public BillingResult isFeatureSupported(String feature) {
        return state();
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener detailsListener) {
        List<SkuDetails> details = new ArrayList<>();
        try {
            SkuDetails product = new SkuDetails(PRODUCT_JSON);
            if (params.getSkusList().contains(product.getSku()) && product.getType().equals(params.getSkuType())) {
                details.add(product);
            }
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        BillingResult result = state();
        detailsListener.onSkuDetailsResponse(result, result.getResponseCode() == BillingResponseCode.OK ? details : null);
    }

    @Override
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        BillingResult result = state();
        return new Purchase.PurchasesResult(result, result.getResponseCode() == BillingResponseCode.OK
                ? new ArrayList<>(purchases) : Collections.<Purchase>emptyList());
    }

    @Override
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
        Purchase.PurchasesResult purchasesResult = queryPurchases(skuType);
        responseListener.onQueryPurchasesResponse(purchasesResult.getBillingResult(), purchasesResult.getPurchasesList());
    }

    /** The flow starts and the user leaves it unpaid. */
    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult result = state();
        if (result.getResponseCode() != BillingResponseCode.OK) {
            return result;
        }
        launches++;
        listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
        return result;
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener ackListener) {
        BillingResult result = state();
        if (result.getResponseCode() == BillingResponseCode.OK) {
            acknowledged.add(params.getPurchaseToken());
        }
        ackListener.onAcknowledgePurchaseResponse(result);
    }

    /** The app makes no other call. */
    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener consumeListener) {
        throw new UnsupportedOperationException("consumeAsync");
    }

    @Override
    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener historyListener) {
        throw new UnsupportedOperationException("queryPurchaseHistoryAsync");
    }

    @Override
    public void launchPriceChangeConfirmationFlow(Activity activity, PriceChangeFlowParams params,
                                                  PriceChangeConfirmationListener confirmationListener) {
        throw new UnsupportedOperationException("launchPriceChangeConfirmationFlow");
    }
}
