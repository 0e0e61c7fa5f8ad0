/*
 * Sets grid span sizes from the fragment's catalog adapter. ViewBindingHolder entries take
 * headerSpan and every other entry takes itemSpan.
 */
package ru.valnovia.apps.viju

import androidx.recyclerview.widget.GridLayoutManager

class FullSpanLookup(private val spanLookup: TabItemFragment, private val headerSpan: Int, private val itemSpan: Int) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val item = spanLookup.catalogAdapter.getItem(position)
        // The adapter item is looked up again for each position, so spans follow the adapter's
        // current contents.
        return when(item) {
            is ViewBindingHolder<*> -> headerSpan
            else -> itemSpan
        }
    }
}
