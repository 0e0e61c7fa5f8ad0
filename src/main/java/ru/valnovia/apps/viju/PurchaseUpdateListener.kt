/*
 * Bridges a billing purchases callback into a suspended coroutine. On success it resumes the
 * continuation with the purchases mapped to collection items. Otherwise it resumes with an
 * Exception carrying the billing message.
 */
package ru.valnovia.apps.viju

import com.android.billingclient.api.Purchase
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class PurchaseUpdateListener(
        val billingManager: BillingImpl,
        private val continuation: Continuation<List<MyCollectionItem>>,
): PurchasesListener {
    override operator fun invoke(billingResult: BillingResponse, purchases: List<Purchase>) {
        // Runs before the result is checked, on success and failure alike.
        billingManager.client.a()
        if (billingManager.isSuccess(billingResult)) {
            continuation.resume(purchases.map { it.toCollectionItem() }.toList())
        } else {
            continuation.resumeWithException(Exception(billingResult.message))
        }
    }
}
