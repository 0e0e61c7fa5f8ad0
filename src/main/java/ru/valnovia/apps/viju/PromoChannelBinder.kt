package ru.valnovia.apps.viju

import androidx.core.view.isVisible
import ru.vellanix.apps.tv1000play.feature.mobile.tvchannels.databinding.PromoTvChannelItemLayoutBinding

/**
 * Runs once the channel logo is loaded: shows the logo and the channel title of [item].
 */
class PromoChannelBinder(
    private val binding: PromoTvChannelItemLayoutBinding,
    private val item: PromoTvChannelItem
) : () -> Unit {

    override fun invoke() {
        binding.title.text = item.title
        binding.logo.isVisible = true
        binding.title.isVisible = true
    }
}
