package ru.valnovia.apps.viju

import androidx.core.view.isVisible
import ru.vellanix.apps.tv1000play.feature.mobile.tvchannels.databinding.PromoTvChannelItemLayoutBinding

/**
 * Receives the result of an image request that is not loaded into a view
 * (ImageRequestBuilder.intoCallback).
 */
interface ImageLoadCallback<T> {
    fun onResult(result: T)
}

/** The promo card's callback for a loaded program image. */
fun ImageLoadCallback(binding: PromoTvChannelItemLayoutBinding): () -> Unit = PromoImageLoadCallback(binding)

/**
 * Runs once the promo card's program image is loaded: the gradient drawn over the image is shown
 * (there is now an image under it).
 */
class PromoImageLoadCallback(
    private val binding: PromoTvChannelItemLayoutBinding
) : () -> Unit {

    override fun invoke() {
        binding.gradient.isVisible = true
    }
}
