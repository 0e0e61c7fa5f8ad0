package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.middleware.videomoment.databinding.VideomomentItemLayoutBinding
import ru.valnovia.apps.viju.image.ImageRequestBuilder

/**
 * A moment row's preview: fitted, into the row's image view.
 */
class VideoMomentImageListener(private val binding: VideomomentItemLayoutBinding) : (ImageRequestBuilder) -> Unit {
    override fun invoke(builder: ImageRequestBuilder) {
        builder.fit()
        builder.intoView(binding.imageVideoMoment)
    }
}
