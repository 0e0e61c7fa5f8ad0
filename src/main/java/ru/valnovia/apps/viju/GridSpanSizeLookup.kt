/*
 * Sets grid span sizes by looking up each position's item in the catalog fragment's videos
 * adapter.
 */
package ru.valnovia.apps.viju

import androidx.recyclerview.widget.GridLayoutManager

internal class GridSpanSizeLookup(
    private val fragment: CatalogFragment,
    private val headerSpanSize: Int,
    private val itemSpanSize: Int,
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val item = fragment.videosAdapter.getItem(position)
        // ViewBindingHolder items get headerSpanSize and all others itemSpanSize, so with 2 and 1
        // a header fills two columns.
        return if (item is ViewBindingHolder<*>) headerSpanSize else itemSpanSize
    }
}
