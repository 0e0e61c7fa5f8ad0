package ru.valnovia.apps.viju

import android.view.View
import kotlin.reflect.KProperty

/**
 * Holds a view of a video bucket, set once the bucket is made (ScrollableVideoHelper sets the
 * ViewPager2 of a ViewPager2Matcher). Until it is set, the view is the one that holds the bucket's
 * RecyclerView: a ViewPager2 keeps its pages in a RecyclerView that is its first child.
 */
class ViewDelegate<T : View> {
    private var view: T? = null

    @Suppress("UNCHECKED_CAST")
    internal operator fun getValue(thisRef: RecyclerViewBucket, property: KProperty<*>): T =
        view ?: thisRef.recyclerView.parent as T

    internal operator fun setValue(thisRef: RecyclerViewBucket, property: KProperty<*>, value: T) {
        view = value
    }
}
