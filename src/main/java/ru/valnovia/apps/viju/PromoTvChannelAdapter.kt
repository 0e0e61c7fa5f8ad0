/*
 * Binds promo TV channel items into list cells. View holders are created with rounded clipping on
 * the gradient and on the image. Each bind loads the channel logo and the program artwork through
 * the image loader, then sets a caption from the current program's start time and title. Clicks go
 * through clickAction, which is handed to both the base adapter and each view holder.
 */
package ru.valnovia.apps.viju

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import org.joda.time.DateTimeZone
import ru.vellanix.apps.tv1000play.feature.mobile.tvchannels.databinding.PromoTvChannelItemLayoutBinding
import org.joda.time.format.DateTimeFormat

class PromoTvChannelAdapter(
  private val imageLoader: ImageLoader,
  private val resourcesProvider: ResourcesProvider,
  private val clickAction: (PromoTvChannelItem) -> Unit
) : BaseBindingAdapter<PromoTvChannelItem, PromoTvChannelItemLayoutBinding>(
  PromoTvChannelItemLayoutBinding::class.java,
  clickAction
) {

  /**
   * Formats start times as 24-hour hours and minutes, for example 21:05.
   */
  private val timeFormatter = DateTimeFormat.forPattern("HH:mm")

  override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): PromoTvChannelViewHolder {
    val result = PromoTvChannelViewHolder(inflateBinding(inflater, parent), clickAction)
    result.binding.apply {
      gradient.apply {
        outlineProvider = RoundedOutlineProvider(this, extendTop = false, extendBottom = true)
        clipToOutline = true
      }
      image.clipToOutline = true
    }
    return result
  }

  override fun bind(item: Any, position: Int, holder: RecyclerView.ViewHolder) {
    item as PromoTvChannelItem
    // Throws IllegalArgumentException if the holder was not created by createViewHolder.
    val viewHolder = requireNotNull(holder as? PromoTvChannelViewHolder)

    viewHolder.binding.run {
      // Reset on every bind so a recycled cell does not keep the previous item's logo and title;
      // PromoChannelBinder receives the binding and item once the logo is ready.
      logo.isVisible = false
      title.isVisible = false

      imageLoader.load(
        logo,
        item.logo,
        onResourceReady = PromoChannelBinder(viewHolder.binding, item)
      )
      image.scaleType = ImageView.ScaleType.CENTER_CROP
      imageLoader.load(
        image,
        item.currentProgram.imageUrl.ifEmpty { item.background },
        true,
        onResourceReady = ImageLoadCallback(viewHolder.binding)
      )

      // An empty start time produces an empty string, which makes the caption fall back to the
      // on-air text.
      val time: String = if (item.currentProgram.startTime.isNotEmpty()) {
        ApiLocator.dateTimeParser.get()
          .parse(item.currentProgram.startTime)
          .v(DateTimeZone.getDefault())
          .m(timeFormatter)
      } else {
        ""
      }

      // With a time, the caption combines the time and the title, for example 21:05 and the
      // program title; without one, it shows the on-air string.
      contentTitle.text = if (time.isNotEmpty()) resourcesProvider.getFormattedString(R.string.tv_channels__time_and_title, time, item.currentProgram.title) else resourcesProvider.getString(R.string.tv_channels__on_air)
    }
  }

  class PromoTvChannelViewHolder(
    binding: PromoTvChannelItemLayoutBinding,
    clickAction: (PromoTvChannelItem) -> Unit
  ) : BaseBindingAdapter.BaseListHolder<PromoTvChannelItem, PromoTvChannelItemLayoutBinding>(binding, clickAction)
}
