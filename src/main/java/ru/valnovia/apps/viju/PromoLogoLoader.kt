/*
 * Configures an image request for the promo logo. It applies BitmapScaleTransformation(1.85f,
 * true) and attaches a PromoLogoCallback bound to the same binding, then sets the promoLogo view
 * as the target last.
 */
package ru.valnovia.apps.viju

import ru.valnovia.apps.viju.image.ImageRequestBuilder
import ru.vellanix.apps.tv1000play.middleware.videomoment.databinding.PromoVideomomentItemLayoutBinding

internal class PromoLogoLoader(private val binding: PromoVideomomentItemLayoutBinding) : (ImageRequestBuilder) -> Unit {
    override fun invoke(request: ImageRequestBuilder) {
        request.bitmapTransform(BitmapScaleTransformation(1.85f, true))
        request.listener(PromoLogoCallback(binding))
        request.intoView(binding.promoLogo)
    }
}
