/*
 * Asks for the next page when the last visible item comes within threshold items of the end of the
 * list, at most once per item count.
 */
package ru.valnovia.apps.viju

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class InfiniteScrollListener(
    private val threshold: Int,
    private val onLoadMore: () -> Unit
) : RecyclerView.OnScrollListener() {

    var lastLoadedPosition = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = requireNotNull(recyclerView.layoutManager as? LinearLayoutManager)
        val visibleItems = layoutManager.childCount
        val totalItems = layoutManager.itemCount
        val firstVisible = layoutManager.findFirstVisibleItemPosition()

        // Example: with 50 items and threshold 5 the trigger is 45, so first visible 38 plus 8
        // visible children (46) loads more.
        val loadTrigger = abs(totalItems - threshold)

        // Проверка, чтобы избежать двойного вызова
        if (lastLoadedPosition < totalItems && visibleItems + firstVisible >= loadTrigger && firstVisible >= 0) {
            onLoadMore.invoke()
            // Remembering the count blocks further loads until the adapter reports more items.
            lastLoadedPosition = totalItems
        }
    }
}
