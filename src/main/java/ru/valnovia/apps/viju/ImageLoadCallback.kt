package ru.valnovia.apps.viju

import androidx.core.view.isVisible
import ru.vellanix.apps.tv1000play.feature.mobile.tvchannels.databinding.PromoTvChannelItemLayoutBinding

/**
 * Runs once the promo card's program image is loaded: the gradient drawn over the image is shown
 * (there is now an image under it).
 */
class ImageLoadCallback(
    private val binding: PromoTvChannelItemLayoutBinding
) : () -> Unit {

    override fun invoke() {
        binding.gradient.isVisible = true
    }
}
