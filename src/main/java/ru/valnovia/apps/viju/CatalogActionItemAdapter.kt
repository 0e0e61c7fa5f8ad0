package ru.valnovia.apps.viju

import androidx.core.view.isVisible
import ru.vellanix.apps.tv1000play.middleware.catalog.databinding.CatalogLoadMoreItemLayoutBinding

/**
 * The row at the end of the catalog while a further page is pending ([PendingRequest]): a
 * progress indicator while it loads, a retry text when it failed. A click on the row hands the
 * item to [onAction].
 */
internal class CatalogActionItemAdapter(
    onAction: (UiCatalogItem) -> Unit
) : ViewBindingAdapterDelegate<UiCatalogItem, CatalogLoadMoreItemLayoutBinding>(
    CatalogLoadMoreItemLayoutBinding::class.java,
    onAction
) {
    override fun isForViewType(items: List<UiCatalogItem>, position: Int): Boolean =
        items[position] is PendingRequest

    override fun onBindViewHolder(
        item: UiCatalogItem,
        position: Int,
        holder: BindingViewHolder<UiCatalogItem, CatalogLoadMoreItemLayoutBinding>
    ) {
        val isError = (item as PendingRequest).isError
        with(holder.binding) {
            loadMoreProgress.isVisible = !isError
            loadMoreText.isVisible = isError
            loadMoreText.setText(R.string.catalog__load_more_retry_text)
        }
    }
}
