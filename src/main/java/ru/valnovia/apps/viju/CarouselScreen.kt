package ru.valnovia.apps.viju

import androidx.core.os.bundleOf

/**
 * The offers screen for the given offers. Without offers (null) the screen loads them itself.
 */
class CarouselScreen(offers: List<OfferModel>?) : FragmentScope {
    override val fragmentProvider: () -> OfferInfoFragment = {
        OfferInfoFragment().apply {
            // OfferInfoFragment reads the offers from its arguments under ARG_OFFERS.
            arguments = bundleOf("ARG_OFFERS" to offers?.toTypedArray())
        }
    }

    override val key: String = "OfferInfoFragment"
}
