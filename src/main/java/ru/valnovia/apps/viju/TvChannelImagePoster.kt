/*
 * Callback that posts a BindTvChannelRunnable for the item to the background view, so binding runs
 * later on that view's message queue.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.feature.mobile.tvchannels.databinding.TvChannelItemLayoutBinding

class TvChannelImagePoster(
    private val binding: TvChannelItemLayoutBinding,
    private val item: UiTvChannel
): () -> Unit {

    override fun invoke() {
        binding.background.post(BindTvChannelRunnable(binding, item))
    }
}
