/*
 * Binds each outer row to an inner ViewPager2 whose pages loop. Each created holder gets an inner
 * delegate adapter built from getItems() and a posted start-page task. Each bind pads the row's
 * items with edge copies, replaces the inner list and posts a sync task to run after layout. Page
 * change callbacks are tracked per holder, so recycling does not leave a stale listener attached.
 */
package ru.valnovia.apps.viju

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewpager2.widget.ViewPager2

import ru.vellanix.apps.tv1000play.middleware.main.databinding.MainInnerLoopingViewPagerItemLayoutBinding
import ru.valnovia.apps.viju.BaseBindingAdapter.BaseListHolder

abstract class LoopingPagerAdapter<T, INNER>(
    val pageCount: Int,
    val initialPosition: Int,
) :
    BaseBindingAdapter<ParcelableItem, MainInnerLoopingViewPagerItemLayoutBinding>(MainInnerLoopingViewPagerItemLayoutBinding::class.java, DefaultItemMatcher.INSTANCE) {

    val positionCache: MutableMap<Int, Int> = mutableMapOf()
    /** The page last selected for each row's items (PageChangeListener). */
    val positions: MutableMap<Any?, Int> = mutableMapOf()
    /**
     * Keyed by holder; bindItem reads it to detach the previous row's callback before rebinding.
     */
    val pageChangeCallbacks =
        mutableMapOf<BaseListHolder<ParcelableItem, MainInnerLoopingViewPagerItemLayoutBinding>, ViewPager2.OnPageChangeCallback>()

    abstract fun getItems(): AdapterItemDelegate<List<INNER>>

    abstract fun getInnerItems(item: ParcelableItem): List<INNER>

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): BaseListHolder<ParcelableItem, MainInnerLoopingViewPagerItemLayoutBinding> {
        val holder = super.createViewHolder(inflater, parent)
        holder.binding.innerPager.run {
            adapter = delegateAdapter<INNER> {
                addDelegate(
                    getItems()
                )
            }
            post(InitialPageTask(this, this@LoopingPagerAdapter))
        }

        return holder
    }

    override fun bindItem(
        item: ParcelableItem,
        position: Int,
        holder: BaseListHolder<ParcelableItem, MainInnerLoopingViewPagerItemLayoutBinding>,
    ) {
        val innerPagerView = holder.requireBinding().innerPager

        val innerItems = getInnerItems(item)

        // Unregister the previous page change callback of the re-used view holder, if there is one
        pageChangeCallbacks[holder]?.let {
            innerPagerView.unregisterOnPageChangeCallback(it)
        }
        // Throws IllegalArgumentException if the inner pager's adapter is not the DelegateAdapter
        // set in createViewHolder.
        val adapter = requireNotNull(innerPagerView.adapter as? DelegateAdapter<INNER>)
        // Wrap the items with copies of the edge items so that paging can loop
        val items = mutableListOf<INNER>().apply {
            // Needs two items to copy two from each end. For example, [A, B, C] becomes [B, C, A,
            // B, C, A, B], which is n + 4 pages. Zero or one item is used unpadded.
            if (innerItems.size >= 2) {
                add(innerItems[innerItems.size - 2])
                add(innerItems.last())

                addAll(innerItems)

                add(innerItems.first())
                add(innerItems[1])
            } else {
                addAll(innerItems)
            }
        }
        adapter.replaceItems(items)

        // Posted so it runs after the pager has laid out the new list; it receives the unpadded
        // items.
        innerPagerView.post(LoopingPageSyncTask(innerPagerView, this, holder, innerItems))
    }
}
