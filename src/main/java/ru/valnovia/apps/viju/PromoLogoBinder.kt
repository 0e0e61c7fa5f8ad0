/*
 * Callable that swaps a channel logo for text: invoking it hides the logo view and shows the title
 * with the item's title.
 */
package ru.valnovia.apps.viju

import android.view.View

import ru.vellanix.apps.tv1000play.feature.mobile.tvchannels.databinding.PromoTvChannelItemLayoutBinding

class PromoLogoBinder(
  private val binding: PromoTvChannelItemLayoutBinding,
  private val item: UiTvChannel,
) : () -> Unit {

  override operator fun invoke() {
    binding.logo.visibility = View.GONE
    binding.title.visibility = View.VISIBLE
    binding.title.text = item.title
  }
}
