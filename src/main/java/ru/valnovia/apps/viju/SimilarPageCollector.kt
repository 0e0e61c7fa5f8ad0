package ru.valnovia.apps.viju

/**
 * Shows a loaded page of similar videos: the first page replaces the list (and an empty one shows
 * the empty state), later pages are added to it. A full page leaves the next-page row at the end.
 */
class SimilarPageCollector(
    private val viewModel: SimilarTapeViewModel,
    private val page: Int,
) : (List<ListFactory>) -> Unit {

    override fun invoke(items: List<ListFactory>) {
        viewModel.toggleSelection(false, viewModel.isFirstLoad)
        viewModel.loadedCount = items.size
        if (page == 1 && items.isEmpty()) {
            viewModel.loadingState.value = LoadState2.Empty
        }
        viewModel.itemsChannel.tryEmit(SimilarTapeViewModel.SetItems(items, page == 1))
        if (items.size == PAGE_SIZE) {
            viewModel.toggleSelection(true, viewModel.isFirstLoad)
        }
    }

    private companion object {
        /** The page size the view model asks for. */
        const val PAGE_SIZE = 10
    }
}
