package ru.valnovia.apps.viju

import androidx.viewpager2.widget.ViewPager2
import ru.vellanix.apps.tv1000play.middleware.main.databinding.MainInnerLoopingViewPagerItemLayoutBinding
import ru.valnovia.apps.viju.BaseBindingAdapter.BaseListHolder

/**
 * Posted after a row's pager got its wrapped items (two copies of the edge items on each side):
 * shows the page the row showed last and makes paging loop. [innerItems] is the unwrapped list.
 */
class LoopingPageSyncTask(
    private val pager: ViewPager2,
    private val adapter: LoopingPagerAdapter<*, *>,
    private val holder: BaseListHolder<ParcelableItem, MainInnerLoopingViewPagerItemLayoutBinding>,
    private val innerItems: List<*>
) : Runnable {

    override fun run() {
        val size = innerItems.size
        // Fewer than two items are not wrapped, so there is nothing to loop over.
        val padding = if (size >= 2) 2 else 0
        val rowPosition = holder.bindingAdapterPosition
        val saved = adapter.positionCache[rowPosition] ?: 0
        pager.setCurrentItem(saved + padding, false)

        val callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (size > 0) {
                    // Cached as an index of the unwrapped list.
                    adapter.positionCache[rowPosition] = Math.floorMod(position - padding, size)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                if (padding == 0 || state != ViewPager2.SCROLL_STATE_IDLE) return
                // On a copy at either end, jump to the same item in the middle without animation.
                val current = pager.currentItem
                if (current < padding) {
                    pager.setCurrentItem(current + size, false)
                } else if (current >= size + padding) {
                    pager.setCurrentItem(current - size, false)
                }
            }
        }
        adapter.pageChangeCallbacks[holder] = callback
        pager.registerOnPageChangeCallback(callback)
    }
}
