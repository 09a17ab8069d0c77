/*
 * A fake Play Billing client for tests. It answers each supported call at once, on the caller's
 * thread, with an OK result, so listeners run before the call returns. queryPurchasesAsync returns
 * the list given at construction, which is usually built with purchase(), and counts each query in
 * purchaseQueries. acknowledgePurchase records each token in acknowledged, so a test can check
 * what was read and acknowledged. Consuming, purchase history, the synchronous purchase query and
 * the price-change flow throw UnsupportedOperationException.
 */
package com.mitario.cards

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.PriceChangeConfirmationListener
import com.android.billingclient.api.PriceChangeFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener

/** A purchase of one SKU, as Play Billing hands it to the app. */
fun purchase(sku: String, acknowledged: Boolean) = Purchase(
    """{"orderId":"GPA.1","packageName":"com.mitario.cards","productId":"$sku","purchaseTime":1700000000000,""" +
        """"purchaseState":0,"purchaseToken":"token-$sku","acknowledged":$acknowledged}""",
    "signature"
)

/** A store that a test's own call hands purchases to; it answers the purchase calls at once. */
class TestStore(private val owned: List<Purchase>) : BillingClient() {
    // Counts every queryPurchasesAsync call, whatever the SKU type: two refreshes leave it at 2.
    var purchaseQueries = 0
    // Tokens in the order they were acknowledged, repeats kept. A purchase built by
    // purchase("gold", false) adds "token-gold".
    val acknowledged = mutableListOf<String>()
    // A single OK result shared by every response below.
    private val ok = BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build()

    override fun queryPurchasesAsync(skuType: String, listener: PurchasesResponseListener) {
        // The listener gets a new copy of owned on each call, so a listener that edits its list
        // leaves later answers unchanged.
        purchaseQueries++
        listener.onQueryPurchasesResponse(ok, owned.toMutableList())
    }

    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        // Any token is recorded, whether or not it belongs to an owned purchase or was already
        // acknowledged.
        acknowledged += params.purchaseToken
        listener.onAcknowledgePurchaseResponse(ok)
    }

    override fun getConnectionState() = ConnectionState.CONNECTED
    override fun isReady() = true
    override fun isFeatureSupported(feature: String) = ok
    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams) = ok
    // Setup finishes inside startConnection, so the caller's listener has run before this returns.
    override fun startConnection(listener: BillingClientStateListener) = listener.onBillingSetupFinished(ok)
    override fun endConnection() {}
    // Always OK with an empty details list.
    override fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) =
        listener.onSkuDetailsResponse(ok, mutableListOf())
    override fun queryPurchases(skuType: String) = throw UnsupportedOperationException()
    override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) = throw UnsupportedOperationException()
    override fun queryPurchaseHistoryAsync(skuType: String, listener: PurchaseHistoryResponseListener) =
        throw UnsupportedOperationException()
    override fun launchPriceChangeConfirmationFlow(
        activity: Activity, params: PriceChangeFlowParams, listener: PriceChangeConfirmationListener
    ) = throw UnsupportedOperationException()
}
