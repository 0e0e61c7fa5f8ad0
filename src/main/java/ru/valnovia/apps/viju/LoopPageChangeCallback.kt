package ru.valnovia.apps.viju

import androidx.viewpager2.widget.ViewPager2

class LoopPageChangeCallback : ViewPager2.OnPageChangeCallback() {

    var viewPager: ViewPager2? = null

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // positionOffsetPixels is 0 only when a page sits exactly in place, so the jump happens
        // after scrolling settles.
        if (positionOffsetPixels == 0) {
            val pageCount = viewPager?.adapter?.itemCount?.takeIf { it > 1 } ?: return
            // The first two and last two pages are copies; jump to the matching real page once scrolling settles.
            when (position) {
                // With 8 pages: 0→4, 1→5, 6→2, 7→3. Passing false makes the jump unanimated.
                0 -> viewPager?.setCurrentItem(pageCount - 4, false)
                1 -> viewPager?.setCurrentItem(pageCount - 3, false)
                pageCount - 2 -> viewPager?.setCurrentItem(2, false)
                pageCount - 1 -> viewPager?.setCurrentItem(3, false)
            }
        }
    }
}
