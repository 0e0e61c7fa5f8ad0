/*
 * Reuses the episode item delegate's view holders but resizes each one after creation. The root
 * view's width becomes wrap-content and its padding is cleared, and the episode picture's height
 * is set from a dimension resource.
 */
package ru.valnovia.apps.viju

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.vellanix.apps.tv1000play.middleware.catalog.databinding.EpisodeItemLayoutBinding

class EpisodeAdapter(
    imageLoader: ViewHolderFactory,
    private val resourcesProvider: ResourcesProvider,
    isFavorite: Boolean,
    itemClicked: Function1<ItemDetails, Unit>
) : EpisodeItemDelegate(imageLoader, resourcesProvider, isFavorite, itemClicked) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The cast assumes the parent delegate builds a BindingViewHolder, and the later cast
        // assumes an EpisodeItemLayoutBinding; otherwise ClassCastException is thrown.
        val holder = super.createViewHolder(parent) as BindingViewHolder<*, *>
        val view = holder.binding.root
        val layoutParams: ViewGroup.LayoutParams =
            view.layoutParams as ViewGroup.LayoutParams
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the item is only as wide as its content.
        layoutParams.width = -2
        view.layoutParams = layoutParams
        view.setPaddingRelative(0, 0, 0, 0)
        val imageItem = (holder.binding as EpisodeItemLayoutBinding).imageEpisodeItem
        val layoutParams2 = imageItem.layoutParams as ViewGroup.LayoutParams
        layoutParams2.height = resourcesProvider.getDimensionPixelSize(R.dimen.catalog__episode_item_picture_height)
        imageItem.layoutParams = layoutParams2
        return holder
    }
}
