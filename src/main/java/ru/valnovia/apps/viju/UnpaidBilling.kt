package ru.valnovia.apps.viju

import android.app.Activity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Stand-in for the store's billing (BillingImpl talks to Google Play, which the build does not
 * reach): the account has bought nothing unless [purchases] is set (by a test). A purchase flow
 * fails, so the user stays unpaid, unless [purchases] holds the product: the store then reports
 * those purchases as the flow's result.
 */
class UnpaidBilling : BillingApi {

    @Volatile
    var purchases: List<MyCollectionItem> = emptyList()

    override fun getSubscriptionPurchases(): Flow<List<MyCollectionItem>> = flow { emit(purchases) }

    override fun purchaseSubscription(
        activity: Activity,
        sku: String,
        onSuccess: (List<MyCollectionItem>) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        val bought = purchases.filter { it.storeSubscriptionId == sku }
        if (bought.isEmpty()) {
            onError(IllegalStateException("Store billing is not available: $sku was not bought"))
        } else {
            onSuccess(bought)
        }
    }
}
