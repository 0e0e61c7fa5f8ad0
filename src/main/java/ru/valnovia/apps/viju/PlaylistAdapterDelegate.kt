/*
 * Binds a playlist card with a rounded image and gradient, the title and the number of video
 * moments. A tap on the card goes to clickAction with the item.
 */
package ru.valnovia.apps.viju

import android.widget.ImageView
import ru.vellanix.apps.tv1000play.feature.main.databinding.MainPlaylistItemLayoutBinding

class PlaylistAdapterDelegate(
    private val imageLoader: ImageLoader,
    clickAction: (PlaylistItem) -> Unit
) : BaseBindingAdapter<PlaylistItem, MainPlaylistItemLayoutBinding>(
    viewBindingClass = MainPlaylistItemLayoutBinding::class.java,
    clickAction = { clickAction(it) }) {

    override fun isForViewType(items: List<Any?>, position: Int) = items[position] is PlaylistItem

    override fun bindItem(
        item: PlaylistItem,
        position: Int,
        holder: BaseListHolder<PlaylistItem, MainPlaylistItemLayoutBinding>
    ) {
        val binding = holder.getBinding()

        binding.image.clipToOutline = true
        with(binding.gradient) {
            // Clips the gradient to an outline that GradientOutlineProvider builds from the flags
            // true and false. The image above is clipped to its own outline.
            outlineProvider = GradientOutlineProvider(this, true, false)
            clipToOutline = true
        }

        with(binding.image) {
            scaleType = ImageView.ScaleType.CENTER_CROP
            imageLoader.loadImage(this, item.image, listener = MainPlaylistImageLoader(binding))
        }

        binding.title.text = item.title
        // The count is the size of the videoMoments list, so an empty playlist shows 0.
        binding.count.text = item.videoMoments.size.toString()
    }
}
