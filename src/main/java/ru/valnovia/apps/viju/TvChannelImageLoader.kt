/*
 * Configures a channel item's image request: TvChannelImagePoster listens to it, a widescreen
 * placeholder drawable is set for errors, and the image is center-cropped and loaded into the
 * binding's image view.
 */
package ru.valnovia.apps.viju

import ru.valnovia.apps.viju.image.ImageRequestBuilder
import ru.vellanix.apps.tv1000play.feature.mobile.tvchannels.databinding.TvChannelItemLayoutBinding

class TvChannelImageLoader(
    val binding: TvChannelItemLayoutBinding,
    val viewModel: PromoTvChannelItem
) :
    (ImageRequestBuilder) -> Unit {
    override fun invoke(builder: ImageRequestBuilder) {
        builder.listener(TvChannelImagePoster(binding, viewModel))
        builder.error(R.drawable.ic_placeholder_image_widescreen)
        builder.centerCrop()
        builder.intoView(binding.image)
    }
}
