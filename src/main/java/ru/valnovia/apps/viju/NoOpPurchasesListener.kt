/*
 * A purchases callback that ignores both its billing result and its purchase list.
 */
package ru.valnovia.apps.viju

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.BillingResult

object NoOpPurchasesListener : (BillingResult, List<Purchase>) -> Unit {
    override fun invoke(billingResult: BillingResult, purchases: List<Purchase>) {
        return
    }
}
