/*
 * List delegate that shows a UiTvChannelsPromoList row as a looping pager of promo TV channels,
 * with each click going to onClick. It claims positions holding that promo list and builds a
 * PromoTvChannelAdapter for the inner channels. It also styles every created row with vertical
 * padding and a tinted gradient background.
 */
package ru.valnovia.apps.viju

import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class TvCategoryDelegate(
    private val imageLoader: ImageLoader,
    private val resourcesProvider: ResourcesProvider,
    private val onClick: (UiTvChannel) -> Unit,
) :
    LoopingPagerAdapter<ParcelableItem, UiTvChannel>(R.dimen.margin_s, R.dimen.margin_m) {

    override fun isForViewType(items: List<Any?>, position: Int) =
        items[position] is UiTvChannelsPromoList

    override fun getItems(): PromoTvChannelAdapter {
        return PromoTvChannelAdapter(
            imageLoader, resourcesProvider, onClick
        )
    }

    override fun getInnerItems(item: ParcelableItem): List<UiTvChannel> {
        // Any item other than UiTvChannelsPromoList fails here with an IllegalArgumentException.
        return requireNotNull(item as? UiTvChannelsPromoList) {
            "Required value was null."
        }.channels
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val viewHolder = super.onCreateViewHolder(parent)
        viewHolder.itemView.apply {
            // Only top and bottom padding are set, small above and extra large below, and the
            // horizontal padding is cleared to zero.
            setPadding(
                0,
                context.resources.getDimensionPixelSize(R.dimen.margin_s),
                0,
                context.resources.getDimensionPixelSize(R.dimen.margin_xl)
            )
            background = drawable(context, R.drawable.gradient_transparent_black)
            // The tint takes the theme's backgroundColor attribute and applies it over the
            // gradient drawable.
            backgroundTintList = ColorStateList.valueOf(getColorInt(context, R.attr.backgroundColor))
        }
        return viewHolder
    }
}
