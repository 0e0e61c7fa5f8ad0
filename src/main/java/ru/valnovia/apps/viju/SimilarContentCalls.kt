package ru.valnovia.apps.viju

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import ru.vellanix.apps.tv1000play.middleware.main.databinding.MainLoadMoreItemLayoutBinding

/*
 * The similar-content screen's list pieces and the calls its helpers make on the screen and its
 * adapter, under the names they use.
 */

/** The screen's adapter (the helpers' Java-style getter). */
internal fun SimilarContentFragment.getAdapter() = adapter

/** Shows [items] in place of the current ones when [isClear] is set, else after them. */
fun <T> DelegateAdapter<T>.setItems(items: List<T>, isClear: Boolean) = addItems(items, isClear)

/** Puts [item] at [index] in place of the row shown there. */
fun <T> DelegateAdapter<T>.updateProgress(index: Int, item: T) {
    items[index] = item
    notifyItemChanged(index)
}

/** Removes the row of [item]. */
fun <T> DelegateAdapter<T>.removeItem(item: T) = remove(item)

/**
 * The next-page row at the end of the list ([RefreshItem]): a progress while it loads, else a
 * text that loads the page again on a tap.
 */
class FooterItemAdapter(onClick: () -> Unit) :
    ViewBindingAdapterDelegate<ListFactory, MainLoadMoreItemLayoutBinding>(
        MainLoadMoreItemLayoutBinding::class.java,
        { onClick() }
    ) {

    override fun isForViewType(items: List<ListFactory>, position: Int): Boolean = items[position] is RefreshItem

    override fun onBindViewHolder(
        item: ListFactory,
        position: Int,
        holder: BindingViewHolder<ListFactory, MainLoadMoreItemLayoutBinding>
    ) {
        val isLoading = (item as RefreshItem).isLoading
        holder.binding.apply {
            // While loading the row takes no clicks, so the page is not asked for twice.
            root.isClickable = !isLoading
            loadMoreProgress.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
            loadMoreText.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
        }
    }
}

/** The footer's tap: loads the current page again. */
class FooterItemAction(private val fragment: SimilarContentFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.loadPage()
    }
}

/** The footer row spans the whole grid; every other row takes one column. */
class AdapterSpanSizeLookup(
    private val adapter: DelegateAdapter<*>,
    private val spanCount: Int,
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int =
        if (adapter.items.getOrNull(position) is RefreshItem) spanCount else 1
}

/**
 * Shows the loading state: the shimmer while loading, the error block (with its reload button)
 * on an error, the empty text when nothing was found.
 */
class LoadingStateAction(private val fragment: SimilarContentFragment) : (LoadState2) -> Unit {
    override fun invoke(state: LoadState2) {
        fragment.setShimmerLoading(state == LoadState2.Loading)
        with(fragment.binding) {
            errorContainer.isVisible = state is LoadState2.ERROR
            emptyText.isVisible = state == LoadState2.Empty
        }
    }
}
