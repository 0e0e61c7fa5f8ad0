/*
 * Configures an image request for the offer screen's background: one drawable serves as both
 * placeholder and error image, and the result is loaded into the binding's background view.
 */
package ru.valnovia.apps.viju

import kotlin.jvm.internal.Lambda
import ru.valnovia.apps.viju.image.ImageRequestBuilder
import ru.vellanix.apps.tv1000play.feature.mobile.offer.databinding.OfferInfoFragmentLayoutBinding

internal class OfferBackgroundLoader(
        private val binding: OfferInfoFragmentLayoutBinding
) : Lambda<Unit>(1), Function1<ImageRequestBuilder, Unit> {
    override fun invoke(image: ImageRequestBuilder) {
        image.run {
            placeholder = R.drawable.ic_background_offer
            error = R.drawable.ic_background_offer
            intoView(binding.background)
        }
    }
}
