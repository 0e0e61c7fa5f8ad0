package ru.valnovia.apps.viju

import android.app.Activity

/**
 * Test billing that always reports one trial subscription purchase with a fixed token.
 */
class MockBilling : BillingApi {
   override val subscriptionPurchases
      get() = emitFlow {
         listOf(MyCollectionItem("valnovia_viju_trial_sub_10", "testSimpleToken"))
      }

   override fun launchPurchase(
      activity: Activity,
      productId: String,
      onSuccess: (List<MyCollectionItem>) -> Unit,
      onError: (Throwable) -> Unit
   ) {
      error("Not yet implemented")
   }
}
