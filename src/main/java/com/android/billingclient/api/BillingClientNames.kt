package com.android.billingclient.api

import android.content.Context
import ru.valnovia.apps.viju.UnpaidBilling

/**
 * The billing library's names as BillingImpl uses them: [a] is the library's client, [b] builds
 * the client of the store's billing service. Google Play's billing service is not here, so the
 * client is the store's stand-in ([UnpaidBilling]), which answers as an account that has bought
 * nothing.
 */
typealias a = BillingClient

/**
 * The client for [context] whose purchase updates go to [listener]; [publicKey] and
 * [enablePendingPurchases] are the library's client settings (no key; pending purchases on).
 */
fun b(publicKey: String?, enablePendingPurchases: Boolean, context: Context, listener: PurchasesUpdatedListener): BillingClient =
    UnpaidBilling(context, listener)
