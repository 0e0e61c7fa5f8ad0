/*
 * Screen entry whose provider creates a new PaymentMethodFragment on each call, with the offer in
 * its arguments under "ARG_OFFER".
 */
package ru.valnovia.apps.viju

import androidx.core.os.bundleOf

class PaymentMethodScreen(
    offer: SubscriptionOffer
) : FragmentScope {

    override val tag: String = "PaymentMethodFragment"

    override val fragmentProvider: () -> PaymentMethodFragment = {
        PaymentMethodFragment().apply {
            arguments = bundleOf("ARG_OFFER" to offer)
        }
    }
}
