package ru.valnovia.apps.viju

import androidx.core.os.bundleOf

/**
 * The offers screen for one subscription offer: the offer the user picked (e.g. on the main page)
 * is the only one the screen shows.
 */
class OfferScreen(offer: OfferModel) : FragmentScope {
    override val fragmentProvider: () -> OfferInfoFragment = {
        OfferInfoFragment().apply {
            // OfferInfoFragment reads its offers from its arguments under ARG_OFFERS.
            arguments = bundleOf("ARG_OFFERS" to arrayOf(offer))
        }
    }

    override val key: String = "OfferInfoFragment"
}
