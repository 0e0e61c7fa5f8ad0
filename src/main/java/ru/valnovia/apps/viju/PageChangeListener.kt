/*
 * Page callback that saves the selected page of an inner pager in the adapter's positions map. The
 * map is keyed by the view holder's items, so later reads for the same items see the latest
 * selected page.
 */
package ru.valnovia.apps.viju

import androidx.viewpager2.widget.ViewPager2
import ru.vellanix.apps.tv1000play.middleware.main.databinding.MainInnerLoopingViewPagerItemLayoutBinding

class PageChangeListener(
    private val positionCache: LoopingPagerAdapter<Any?, *>,
    private val viewHolder: ViewBindingAdapterDelegate.BindingViewHolder<ParcelableItem?, MainInnerLoopingViewPagerItemLayoutBinding>,
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        positionCache.positions[viewHolder.items] = position
    }
    
}
