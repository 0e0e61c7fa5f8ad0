package ru.valnovia.apps.viju

import androidx.core.view.isVisible
import ru.vellanix.apps.tv1000play.feature.mobile.tvchannels.databinding.TvChannelItemLayoutBinding

/**
 * Run once a channel's picture is in its card (TvChannelImagePoster): the card shows the channel's
 * title and, for a free channel, the free mark.
 */
class BindTvChannelRunnable(
    private val binding: TvChannelItemLayoutBinding,
    private val item: UiTvChannel,
) : Runnable {

    override fun run() {
        binding.title.text = item.title
        binding.textIsFree.isVisible = item.free
    }
}
