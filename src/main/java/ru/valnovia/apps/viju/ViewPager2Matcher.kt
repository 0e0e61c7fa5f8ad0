/*
 * Bucket that handles only the one ViewPager2 held in its delegated property, matched by equality.
 */
package ru.valnovia.apps.viju

import android.view.View
import androidx.viewpager2.widget.ViewPager2

internal class ViewPager2Matcher : RecyclerViewBucket() {
    var viewPager2 by ViewDelegate<ViewPager2>()

    override fun canHandle(view: View) = view == viewPager2

    companion object
}
