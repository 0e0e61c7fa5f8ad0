/*
 * Adapter delegate for list rows that are InnerLoopItem. Each row holds a looping horizontal pager
 * of UiVideoMoment entries. The base LoopingPagerAdapter is given two margin dimensions. It
 * renders the inner entries through a MainMoviesHorizontalAdapterDelegate, which receives this
 * delegate's image loader and open, subscribe, play and progress callbacks. subscriptionStatus is
 * mutable and is not copied into the inner delegate. Instead, this delegate itself is wrapped in a
 * SubscriptionStatusProvider.
 */
package ru.valnovia.apps.viju

import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.vellanix.apps.tv1000play.middleware.main.databinding.MainInnerLoopingViewPagerItemLayoutBinding
import ru.vellanix.apps.tv1000play.utils.scrollablevideohelper.ScrollableVideoHelper

internal class LoopingPagerAdapterDelegate(
    private val scrollableVideoHelper: ScrollableVideoHelper,
    private val imageLoader: ImageLoader,
    private val onOpen: (UiVideoMoment) -> Unit,
    private val onSubscribe: (UiVideoMoment) -> Unit,
    private val onPlay: (UiVideoMoment) -> Unit,
    private val onProgress: (UiVideoMoment, Long) -> Unit,
    var subscriptionStatus: SubscriptionStatus?
) :
    LoopingPagerAdapter<ParcelableItem, UiVideoMoment>(
        R.dimen.margin_s,
        R.dimen.margin_m
    ) {

    override fun bindItem(
        item: ParcelableItem,
        position: Int,
        holder: BaseListHolder<ParcelableItem, MainInnerLoopingViewPagerItemLayoutBinding>
    ) {
        // The base bind runs first. Then the row's inner pager is registered with the
        // scrollable-video helper on every bind.
        super.bindItem(item, position, holder)
        val binding = holder.requireBinding<MainInnerLoopingViewPagerItemLayoutBinding>()
        scrollableVideoHelper.addScrollableView(binding.innerPager)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The cast fails with ClassCastException if the base class returns any other holder type.
        val holder = super.onCreateViewHolder(parent) as BaseListHolder<*, *>
        holder.itemView.apply {
            // Horizontal padding is zero, the top gets margin_s and the bottom gets margin_xl.
            setPadding(
                0,
                context.resources.getDimensionPixelSize(R.dimen.margin_s),
                0,
                context.resources.getDimensionPixelSize(R.dimen.margin_xl)
            )
            background = context.requireDrawable(R.drawable.gradient_transparent_black)
            // The gradient drawable is tinted with the theme's backgroundColor attribute.
            backgroundTintList = ColorStateList.valueOf(
                context.resolveColorAttr(
                    R.attr.backgroundColor
                )
            )
        }
        return holder
    }

    override fun isForViewType(items: List<Any?>, position: Int): Boolean {
        // position must be a valid index into items, otherwise this throws.
        return items[position] is InnerLoopItem
    }


    override fun getInnerItems(item: ParcelableItem): List<UiVideoMoment> {
        // Rows routed here by isForViewType are InnerLoopItem. Any other row, or one whose items
        // are null, throws IllegalArgumentException.
        return (item as? InnerLoopItem)?.items ?: throw IllegalArgumentException("Required value was null.")
    }

    override fun getItems(): AdapterItemDelegate<List<UiVideoMoment>> {
        return MainMoviesHorizontalAdapterDelegate(
            imageLoader = imageLoader,
            onOpen = onOpen,
            onSubscribe = onSubscribe,
            onPlay = onPlay,
            onProgress = onProgress,
            subscriptionStatusProvider = SubscriptionStatusProvider(this),
        )
    }

}
