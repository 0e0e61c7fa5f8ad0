/*
 * Passes the activity, the subscription id and two handlers bound to this fragment to the
 * component's subscribe call.
 */
package ru.valnovia.apps.viju

class SubscribeLambda(private val fragment: PaymentMethodFragment): (String) -> Unit {
    override fun invoke(subscriptionId: String) {
        fragment.component.value.subscribe(fragment.requireActivity(), subscriptionId, ListUpdateHandler2(fragment), ErrorEventHandler(fragment))
    }
}
