/*
 * Reports one fixed subscription purchase, with a fixed product id and token, from
 * getSubscriptionPurchases and does not call any billing service.
 */
package ru.valnovia.apps.viju

import android.app.Activity

class MockBilling : BillingApi {
   override fun getSubscriptionPurchases()
      = emitFlow {
         listOf(MyCollectionItem("valnovia_viju_trial_sub_10", "testSimpleToken"))
      }

   override fun purchaseSubscription(
      activity: Activity,
      productId: String,
      onSuccess: (List<MyCollectionItem>) -> Unit,
      onError: (Throwable) -> Unit
   ) {
      error("Not yet implemented")
   }
}
