/*
 * Function object that forwards each chosen offer to the fragment view model's offerSelected via
 * send.
 */
package ru.valnovia.apps.viju

class OfferSender(
    private val target: OfferInfoFragment
) : (SubscriptionOffer) -> Unit {

    override fun invoke(offer: SubscriptionOffer) {
        target.viewModel.offerSelected.send(offer)
    }
}
