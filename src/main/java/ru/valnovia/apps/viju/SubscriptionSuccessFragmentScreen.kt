/*
 * Describes the subscription-success screen: the subscription given at construction is held by one
 * factory, which every fragmentProvider call returns.
 */
package ru.valnovia.apps.viju

import androidx.core.os.bundleOf

class SubscriptionSuccessFragmentScreen(subscription: ContentDetails) : FragmentScope {
   override val fragmentProvider: () -> SubscriptionSuccessFragment get()
   {
	  return factory
   }
   val factory:SubscriptionSuccessFragmentFactory=SubscriptionSuccessFragmentFactory(subscription)
   override val screenName: String = "SubscriptionSuccessFragment"
   class SubscriptionSuccessFragmentFactory(val subscription:ContentDetails): ()-> SubscriptionSuccessFragment{
	  override fun invoke(): SubscriptionSuccessFragment = SubscriptionSuccessFragment().apply {
		 // Each new fragment gets the subscription under ARG_SUBSCRIPTION; bundleOf throws if
		 // ContentDetails is a type a Bundle cannot hold.
		 arguments= bundleOf("ARG_SUBSCRIPTION" to subscription)
	  }
   }

}
