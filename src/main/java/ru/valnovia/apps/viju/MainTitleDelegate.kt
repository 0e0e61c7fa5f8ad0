/*
 * An adapter delegate that renders UiTitle items. It binds the title text and, for playlist titles
 * only, adds an end arrow and makes the row clickable and focusable. Clicks reach the supplied
 * action through ClickActionHandler.
 */
package ru.valnovia.apps.viju

import androidx.recyclerview.widget.RecyclerView
import ru.vellanix.apps.tv1000play.middleware.main.databinding.MainTitleItemLayoutBinding

internal class MainTitleDelegate(
        private val resourcesProvider: ResourcesProvider,
        clickAction: (UiTitle) -> Unit = {}
) : ViewBindingAdapterDelegate<UiItem, MainTitleItemLayoutBinding>(
        MainTitleItemLayoutBinding::class.java,
        ClickActionHandler(clickAction)
) {

    override fun isForViewType(items: List<UiItem>, position: Int): Boolean {
        val item = items[position]
        return item is UiTitle
    }

    override fun onBindViewHolder(item: UiItem, position: Int, holder: BindingViewHolder<UiItem, MainTitleItemLayoutBinding>) {
        // The cast only changes the holder's static type. isForViewType has already limited this
        // delegate to UiTitle items.
        holder as BindingViewHolder<UiTitle, MainTitleItemLayoutBinding>

        val mainTitle = item as UiTitle
        val itemView = holder.itemView

        val isPlaylistTitle = mainTitle is UiTitle.PlaylistTitle
        // Rows are recycled, so both flags are set on every bind, not only for playlist titles.
        itemView.isClickable = isPlaylistTitle
        itemView.isFocusable = isPlaylistTitle

        holder.binding.title.apply {
            text = mainTitle.title
            // The drawable goes in the relative end slot, so it flips side in right-to-left
            // layouts. Passing null clears an arrow left over from a recycled playlist row.
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    if (mainTitle is UiTitle.PlaylistTitle) resourcesProvider.getDrawable(R.drawable.ic_arrow_right) else null,
                    null
            )
        }
    }

    private class ClickActionHandler(private val clickAction: (UiTitle) -> Unit) : Function1<UiItem, Unit> {
        override fun invoke(item: UiItem) {
            // requireNotNull throws IllegalArgumentException if an item that is not a UiTitle is
            // passed.
            return clickAction(requireNotNull(item as? UiTitle))
        }
    }
}
