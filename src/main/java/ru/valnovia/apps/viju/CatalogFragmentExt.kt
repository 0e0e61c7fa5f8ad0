package ru.valnovia.apps.viju

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * The router of the navigation container this fragment is shown in.
 */
fun Fragment.findRouter(): VideoListView = router

/**
 * Shows [items] in place of the adapter's current items.
 */
internal fun <T> AdapterDelegatesAdapter<T>.setItems(items: List<T>) = replaceItems(items)

/**
 * Appends [items], or shows them alone when [isClear] (a list that starts over).
 */
internal fun <T> AdapterDelegatesAdapter<T>.updateItems(items: List<T>, isClear: Boolean) = addItems(items, isClear)

/**
 * Applies the filter chosen on the filter screen (see [CatalogViewModel.applyMultipleFilter]).
 */
fun CatalogViewModel.applyFilter(filter: UiMultipleFilter) = applyMultipleFilter(filter)

/**
 * Loads the page the view model is at ([CatalogViewModel.page]).
 */
fun CatalogViewModel.loadPage() = loadVideos()

/**
 * Shows or hides the loading shimmer of the catalog.
 */
internal fun CatalogFragment.updateShimmer(isVisible: Boolean) = showShimmer(isVisible)

/**
 * Adds an [InfiniteScrollListener] that calls [onLoadMore] once the list is scrolled to within
 * [threshold] items of its end, and returns it.
 */
fun RecyclerView.addInfiniteScrollDecorator(threshold: Int, onLoadMore: () -> Unit): InfiniteScrollListener =
    InfiniteScrollListener(threshold, onLoadMore).also { addOnScrollListener(it) }

/**
 * Follows the scroll direction of this list: scrolling down slides [view] up out of sight and
 * runs [onScrolledDown], scrolling up brings it back and runs [onScrolledUp]. Each runs once per
 * change of direction.
 */
fun RecyclerView.setOnScrollCallbacks(view: View, onScrolledDown: () -> Unit, onScrolledUp: () -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        private var isScrolledDown = false

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (dy > 0 && !isScrolledDown) {
                isScrolledDown = true
                view.animate().translationY(-view.height.toFloat())
                onScrolledDown()
            } else if (dy < 0 && isScrolledDown) {
                isScrolledDown = false
                view.animate().translationY(0f)
                onScrolledUp()
            }
        }
    })
}

/** Starts the shimmer animation. */
fun ShimmerFrameLayout.b() = startShimmer()

/** Stops the shimmer animation. */
fun ShimmerFrameLayout.c() = stopShimmer()

/**
 * Shows [items] in place of the adapter's current items.
 */
internal fun <T> AdapterDelegatesAdapter<T>.submitList(items: List<T>) = replaceItems(items)
