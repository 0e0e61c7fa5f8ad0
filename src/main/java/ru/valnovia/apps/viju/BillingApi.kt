package ru.valnovia.apps.viju

import android.app.Activity
import kotlinx.coroutines.flow.Flow

/**
 * The store's subscription billing: BillingImpl (Play Billing) and MockBilling implement it.
 */
interface BillingApi {

    /** The subscriptions the store account has bought. */
    fun getSubscriptionPurchases(): Flow<List<MyCollectionItem>>

    /** Starts the store's purchase flow for [sku]; onSuccess gets the purchases it made. */
    fun purchaseSubscription(
        activity: Activity,
        sku: String,
        onSuccess: (List<MyCollectionItem>) -> Unit,
        onError: (Throwable) -> Unit
    )

    /** Ends the store connection that the last call opened, if any (ServiceStopAction). */
    fun resetState() {}

    companion object {
        fun resetState(billing: BillingApi) = billing.resetState()
    }
}
