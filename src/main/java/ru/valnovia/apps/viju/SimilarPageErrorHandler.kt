package ru.valnovia.apps.viju

/**
 * A failed page of similar videos: the first one shows the error state with its message; a later
 * one turns the next-page row into a retry and stops loading further pages by scrolling.
 */
class SimilarPageErrorHandler(
    private val page: Int,
    private val viewModel: SimilarTapeViewModel,
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        if (page == 1) {
            viewModel.loadingState.value = LoadState2.ERROR(error.localizedMessage ?: "")
        } else {
            viewModel.isFirstLoad = false
            viewModel.notifySelectionChanged(false)
        }
    }
}
