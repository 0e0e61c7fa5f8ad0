/*
 * Wraps the Play Billing client for subscriptions. Each call to connect builds a new client,
 * starts its setup and runs the given callback once setup succeeds. getSubscriptionPurchases turns
 * that callback flow into a Flow, and purchaseSubscription uses it to start a purchase. Purchase
 * updates go to the listener that is passed to connect.
 */
package ru.valnovia.apps.viju

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.suspendCoroutine
import kotlin.Result
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetailsParams

class BillingImpl(private val context: Context) : BillingApi {
    /**
     * Set only by connect, so anything that uses it must come after connect has run.
     */
    lateinit var client: com.android.billingclient.api.a

    fun connect(
        onConnected: () -> Unit,
        onError: (Throwable) -> Unit,
        onPurchases: (BillingResult, List<Purchase>) -> Unit
    ) {
        if (context == null) {
            throw IllegalArgumentException("Please provide a valid Context.")
        }
        // Sends purchase updates from the client to the onPurchases callback given by the caller.
        val purchasesListener = PurchasesUpdateListener(onPurchases, this)
        client = com.android.billingclient.api.b(
            null, true, context, purchasesListener
        )
        // onConnected and onError run only from this setup callback. Nothing on the client is used
        // before setup has finished.
        client.f(object : BillingStateListener {
            override fun onSetupFinished(billingResult: BillingResult) {
                if (isSuccess(this@BillingImpl, billingResult)) {
                    onConnected()
                } else {
                    // A failed setup is passed on as an Exception whose message is the result's b
                    // field.
                    onError(Exception(billingResult.b))
                }
            }

            // Disconnects are ignored, so no reconnect is attempted here.
            override fun onDisconnected() {}
        })
    }

    override fun resetState() {
        // Reading a lateinit property before it is set throws, so the client is closed only if
        // connect has already run.
        if (this::client.isInitialized) client.endConnection()
    }

    companion object {
        /**
         * Counts a result as success only when its a field is 0. The billing argument is not read.
         */
        private fun isSuccess(billing: BillingImpl, result: BillingResult): Boolean {
            return result.a == 0
        }
    }

    override fun getSubscriptionPurchases(): Flow<List<MyCollectionItem>> {
        return Coroutines.toFlow {
            // Suspends until the query listener resumes the continuation, or until setup fails and
            // resumes it with the error.
            suspendCoroutine<List<MyCollectionItem>> { continuation ->
                connect(
                    {
                        // Queries "subs" purchases once connected. NoOpPurchasesListener below
                        // drops any purchase updates that arrive during this query.
                        client.d(
                            "subs",
                            PurchaseUpdateListener(this@BillingImpl, continuation)
                        )
                    },
                    { error -> continuation.resumeWith(Result.failure(error)) },
                    NoOpPurchasesListener
                )
            }
        }
    }

    override fun purchaseSubscription(
        activity: Activity, sku: String,
        onSuccess: (List<MyCollectionItem>) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        this.connect(
            {
                val list = listOf(sku)
                val list1 = ArrayList(list)
                val params = SkuDetailsParams.newBuilder().setType("subs").setSkusList(list1).build()
                // The SKU details query is for exactly one subscription SKU. The handler receives
                // the activity so it can go on to the purchase.
                client.e(params, SkuDetailsResponseHandler(this@BillingImpl, activity, onError))
            },
            { error -> onError(error) },
            { billingResult, purchases ->
                if (isSuccess(this@BillingImpl, billingResult)) {
                    // onSuccess is called only for a successful update. Failed updates are dropped
                    // without calling onError.
                    val list = purchases.map { purchase -> ImageBinder.toCollectionItem(purchase) }
                    onSuccess(ListUtils.toResultList(list))
                }
            }
        )
    }
}
