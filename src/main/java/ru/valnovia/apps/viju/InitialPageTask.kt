package ru.valnovia.apps.viju

import androidx.viewpager2.widget.ViewPager2

/**
 * Posted when the pager is created: moves it to the adapter's initial page without animation.
 */
class InitialPageTask(
    private val pager: ViewPager2,
    private val adapter: LoopingPagerAdapter<*, *>
) : Runnable {

    override fun run() {
        pager.setCurrentItem(adapter.initialPosition, false)
    }
}
