package ru.valnovia.apps.viju

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The billing client's calls under the names BillingImpl uses. */
fun BillingClient.f(listener: BillingClientStateListener) = startConnection(listener)

fun BillingClient.d(skuType: String, listener: PurchasesResponseListener) = queryPurchasesAsync(skuType, listener)

fun BillingClient.e(params: SkuDetailsParams, listener: SkuDetailsResponseListener) = querySkuDetailsAsync(params, listener)

fun BillingClient.a() = endConnection()

/** A billing result's response code (0 is OK) and its debug message. */
val BillingResult.a: Int get() = responseCode

val BillingResult.b: String get() = debugMessage

/** A billing result as the purchases listeners take it. */
typealias BillingResponse = BillingResult

val BillingResponse.message: String get() = debugMessage

/** Whether [result] is the store's OK. */
fun BillingImpl.isSuccess(result: BillingResult): Boolean = result.responseCode == BillingClient.BillingResponseCode.OK

/** The store's connection callbacks under BillingImpl's names. */
interface BillingStateListener : BillingClientStateListener {
    fun onSetupFinished(billingResult: BillingResult)
    fun onDisconnected()

    override fun onBillingSetupFinished(billingResult: BillingResult) = onSetupFinished(billingResult)
    override fun onBillingServiceDisconnected() = onDisconnected()
}

/** The store's answer to a purchases query, as a function of the result and the purchases. */
interface PurchasesListener : PurchasesResponseListener {
    operator fun invoke(billingResult: BillingResponse, purchases: List<Purchase>)

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: MutableList<Purchase>) =
        invoke(billingResult, purchases)
}

/**
 * Hands the purchases a purchase flow made (none when the store reports none) to [onPurchases];
 * the flow is over then, so the billing's connection ends.
 */
class PurchasesUpdateListener(
    private val onPurchases: (BillingResult, List<Purchase>) -> Unit,
    private val billing: BillingImpl,
) : PurchasesUpdatedListener {
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        onPurchases(billingResult, purchases.orEmpty())
        billing.client.a()
    }
}

/**
 * Starts the store's purchase flow for the product whose details the store gave; a failed query,
 * an unknown product or a flow the store does not start goes to [onError].
 */
class SkuDetailsResponseHandler(
    private val billing: BillingImpl,
    private val activity: Activity,
    private val onError: (Throwable) -> Unit,
) : SkuDetailsResponseListener {
    override fun onSkuDetailsResponse(billingResult: BillingResult, details: MutableList<SkuDetails>?) {
        val product = details?.firstOrNull()
        if (!billing.isSuccess(billingResult) || product == null) {
            onError(Exception(billingResult.debugMessage))
            return
        }
        val params = BillingFlowParams.newBuilder().setSkuDetails(product).build()
        val result = billing.client.launchBillingFlow(activity, params)
        if (!billing.isSuccess(result)) {
            onError(Exception(result.debugMessage))
        }
    }
}

/** A store purchase as the app keeps it: its product and its token. */
fun Purchase.toCollectionItem() = MyCollectionItem(products.first(), purchaseToken)

fun ImageBinder.toCollectionItem(purchase: Purchase) = purchase.toCollectionItem()

/** The items as a new list. */
fun <T> ListUtils.toResultList(items: List<T>): List<T> = items.toList()

/** A flow of the one value [block] gives, computed on each collection. */
fun <T> Coroutines.toFlow(block: suspend () -> T): Flow<T> = flow { emit(block()) }
