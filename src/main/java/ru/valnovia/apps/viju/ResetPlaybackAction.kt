/*
 * When more pages remain and the page number is exactly 25, raises the next page number and loads
 * a page.
 */
package ru.valnovia.apps.viju

class ResetPlaybackAction(private val viewModel: MainFragment) : Function0<Unit> {
    override fun invoke() {
        val viewModel = viewModel.viewModel
        if (viewModel.hasMorePages) {
            if (viewModel.pageNumber == 25) {
                viewModel.nextPageNumber++
                viewModel.loadPage()
            }
        }
    }
}
