/*
 * Callbacks for a RecyclerView: scroll deltas, the first or last item becoming visible, and
 * attachment.
 */
package ru.valnovia.apps.viju

import androidx.recyclerview.widget.RecyclerView

interface RecyclerScrollListener {
    fun onScrolled(view: RecyclerView?, dx: Int, dy: Int)
    fun onFirstItemVisible()
    fun onLastItemVisible()
    fun onAttached()
}
