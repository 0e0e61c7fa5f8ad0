/*
 * Shows a list entry that holds video moments as a nested horizontal list. It takes the moments
 * out of a VideoMomentsList item and passes the click, long-click and position callbacks to the
 * inner delegate. It also registers each bound inner list with ScrollableVideoHelper.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.middleware.main.databinding.MainInnerRecyclerItemLayoutBinding
import ru.vellanix.apps.tv1000play.utils.scrollablevideohelper.ScrollableVideoHelper

internal class InnerRecyclerDelegate(
    val scrollableVideoHelper: ScrollableVideoHelper,
    val imageLoader: ViewHolderFactory,
    val onClick: (UiVideoMoment) -> Unit,
    val onLongClick: (UiVideoMoment) -> Unit,
    val onPositionChanged: (UiVideoMoment, Long) -> Unit
) : BindingListAdapter<ParcelableItem, UiVideoMoment>(true) {

    override fun isForViewType(items: List<ParcelableItem>, position: Int): Boolean =
        items[position] is VideoMomentsList

    override fun extractInnerItems(item: ParcelableItem): List<UiVideoMoment> {
        val wrapper = item as? VideoMomentsList

        // Throws IllegalArgumentException for any other item type; isForViewType routes only
        // VideoMomentsList items here.
        requireNotNull(wrapper)

        return wrapper.videoMoments
    }

    /**
     * onLongClick is passed as playedCallback and onPositionChanged as endPlayedCallback.
     */
    override fun getItemsSource() =
        VideoMomentAdapterDelegate(
            imageLoader,
            clickAction = onClick,
            playedCallback = onLongClick,
            endPlayedCallback = onPositionChanged
        )

    override fun bindViewHolder(item: ParcelableItem, position: Int, holder: BindingViewHolder<ParcelableItem, MainInnerRecyclerItemLayoutBinding>) {
        super.bindViewHolder(item, position, holder)

        val binding =
            holder.binding as MainInnerRecyclerItemLayoutBinding

        val innerCarousel = binding.innerRecycler
        // Runs after the base binding, so the inner list is already set up when it is registered.
        scrollableVideoHelper.addScrollableView(innerCarousel)
    }
}
