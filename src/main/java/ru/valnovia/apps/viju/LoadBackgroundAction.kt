/*
 * Applies the offer background drawable to an image request through ImageRequestDefaults, passing
 * it as both drawable arguments, then loads the request into the binding's background view.
 */
package ru.valnovia.apps.viju

import ru.valnovia.apps.viju.image.ImageRequestBuilder
import ru.vellanix.apps.tv1000play.feature.mobile.offer.databinding.OfferInfoFragmentLayoutBinding

class LoadBackgroundAction(private val binding: OfferInfoFragmentLayoutBinding) :
    Function1<ImageRequestBuilder, Unit> {

    override operator fun invoke(builder: ImageRequestBuilder) {
        ImageRequestDefaults.applyDrawables(
            builder,
            "\$this\$load",
            R.drawable.ic_background_offer,
            R.drawable.ic_background_offer
        )
        // Runs after the defaults are applied, so the request starts with them already set.
        builder.into(binding.backgroundMultiple)
    }
}
