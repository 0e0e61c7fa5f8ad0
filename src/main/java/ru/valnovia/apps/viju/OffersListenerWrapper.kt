/*
 * Turns a function over the offer list into a function object that passes each call unchanged to
 * the wrapped callback.
 */
package ru.valnovia.apps.viju

class OffersListenerWrapper(
    @JvmField val callback: (List<SubscriptionOffer>) -> Unit,
) : (List<SubscriptionOffer>) -> Unit {

    override fun invoke(offers: List<SubscriptionOffer>) {
        callback(offers)
    }
}
