package ru.valnovia.apps.viju

import ru.valnovia.apps.viju.image.ImageRequestBuilder
import ru.vellanix.apps.tv1000play.feature.mobile.kinomstape.databinding.KinomsTapeItemV2Binding

/**
 * The second tape row's poster: the placeholder shows while it loads and when it fails.
 */
internal class TapeItemPosterLoader(private val binding: KinomsTapeItemV2Binding) : (ImageRequestBuilder) -> Unit {
    override fun invoke(builder: ImageRequestBuilder) {
        builder.applyPlaceholders(R.drawable.ic_placeholder_image, R.drawable.ic_placeholder_image)
        builder.intoView(binding.moviePosterButton)
    }
}
