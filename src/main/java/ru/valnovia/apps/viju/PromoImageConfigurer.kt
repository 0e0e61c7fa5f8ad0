/*
 * Sets up an image request for a promo item. It adds a success listener that scales the promo
 * view, a bitmap scale transformation, and error and placeholder drawables. The target view is
 * given last, after every option is set.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.middleware.videomoment.databinding.PromoVideomomentItemLayoutBinding

class PromoImageConfigurer(private val binding: PromoVideomomentItemLayoutBinding) : (RequestBuilderBody) -> Unit {
    override fun invoke(request: RequestBuilderBody) {
        request.listener(onSuccess = PromoImageScaler(binding))
        request.bitmapTransform(BitmapScaleTransformation(1.85F, true))
        request.errorRes(R.drawable.ic_placeholder_image_widescreen)
        request.placeholderRes(R.drawable.ic_placeholder_image)
        request.into(binding.promoImageVideoMoment)
    }
}
