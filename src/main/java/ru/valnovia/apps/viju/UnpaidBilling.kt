package ru.valnovia.apps.viju

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.InAppMessageParams
import com.android.billingclient.api.InAppMessageResponseListener
import com.android.billingclient.api.PriceChangeConfirmationListener
import com.android.billingclient.api.PriceChangeFlowParams
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import org.json.JSONObject
import java.util.WeakHashMap

/**
 * Stand-in for the store's billing service (Google Play, which the build does not reach), as the
 * billing library's client that BillingImpl talks to: the account (one an application) has bought
 * nothing unless its purchases are set (by a test, [setPurchases]). Every product the app asks for is a subscription of the store;
 * a purchase flow is refused, so the user stays unpaid, unless the account holds the product: the
 * store then reports the account's purchases of it to [listener].
 */
class UnpaidBilling(
    private val context: Context,
    private val listener: PurchasesUpdatedListener,
) : BillingClient() {

    companion object {
        /** The subscriptions the store account of each application holds. */
        private val accounts = WeakHashMap<Context, List<MyCollectionItem>>()

        /** The store account of [context]'s application holds [items]. */
        @JvmStatic
        fun setPurchases(context: Context, items: List<MyCollectionItem>) {
            synchronized(accounts) { accounts[context.applicationContext] = items }
        }

        private fun result(code: Int, message: String = "") =
            BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build()

        private fun purchase(item: MyCollectionItem) = Purchase(
            JSONObject()
                .put("productId", item.storeSubscriptionId)
                .put("purchaseToken", item.purchaseToken)
                .put("purchaseState", 0)
                .put("acknowledged", true)
                .put("autoRenewing", true)
                .toString(),
            "",
        )
    }

    private val purchases: List<MyCollectionItem>
        get() = synchronized(accounts) { accounts[context.applicationContext] } ?: emptyList()

    private var connected = false

    /**
     * The product of the last details query: the purchase flow is for it (the flow's parameters
     * have no public getter of their product).
     */
    private var queriedProduct: String? = null

    override fun startConnection(listener: BillingClientStateListener) {
        connected = true
        listener.onBillingSetupFinished(result(BillingResponseCode.OK))
    }

    override fun endConnection() {
        connected = false
    }

    override fun isReady() = connected

    override fun getConnectionState() = if (connected) ConnectionState.CONNECTED else ConnectionState.CLOSED

    override fun isFeatureSupported(feature: String) = result(BillingResponseCode.FEATURE_NOT_SUPPORTED, feature)

    private fun held(skuType: String) =
        if (skuType == SkuType.SUBS) purchases.map { purchase(it) }.toMutableList() else mutableListOf()

    override fun queryPurchasesAsync(skuType: String, listener: PurchasesResponseListener) =
        listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), held(skuType))

    override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) =
        listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), held(SkuType.SUBS))

    override fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) {
        val details = params.skusList.map { sku ->
            SkuDetails(JSONObject().put("productId", sku).put("type", params.skuType).put("title", sku).toString())
        }
        queriedProduct = details.firstOrNull()?.sku
        listener.onSkuDetailsResponse(result(BillingResponseCode.OK), details.toMutableList())
    }

    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val bought = purchases.filter { it.storeSubscriptionId == queriedProduct }
        if (bought.isEmpty()) {
            return result(BillingResponseCode.ERROR, "Store billing is not available: $queriedProduct was not bought")
        }
        listener.onPurchasesUpdated(result(BillingResponseCode.OK), bought.map { purchase(it) }.toMutableList())
        return result(BillingResponseCode.OK)
    }

    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) =
        listener.onProductDetailsResponse(result(BillingResponseCode.OK), mutableListOf())

    override fun queryPurchaseHistoryAsync(params: QueryPurchaseHistoryParams, listener: PurchaseHistoryResponseListener) =
        listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK), mutableListOf())

    override fun queryPurchaseHistoryAsync(skuType: String, listener: PurchaseHistoryResponseListener) =
        listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK), mutableListOf())

    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) =
        listener.onAcknowledgePurchaseResponse(
            if (purchases.any { it.purchaseToken == params.purchaseToken }) result(BillingResponseCode.OK)
            else result(BillingResponseCode.ITEM_NOT_OWNED)
        )

    /** Subscriptions are not consumed. */
    override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) =
        listener.onConsumeResponse(result(BillingResponseCode.ITEM_NOT_OWNED), params.purchaseToken)

    override fun launchPriceChangeConfirmationFlow(
        activity: Activity,
        params: PriceChangeFlowParams,
        listener: PriceChangeConfirmationListener,
    ) = listener.onPriceChangeConfirmationResult(result(BillingResponseCode.ITEM_UNAVAILABLE))

    /** The store has no in-app messages for the account. */
    override fun showInAppMessages(
        activity: Activity,
        params: InAppMessageParams,
        listener: InAppMessageResponseListener,
    ) = result(BillingResponseCode.OK)
}
