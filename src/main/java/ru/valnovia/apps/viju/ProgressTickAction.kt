/*
 * Loads the next page of tab contents when more pages exist.
 */
package ru.valnovia.apps.viju

class ProgressTickAction(
    private val fragment: TabItemFragment
) : Function0<Unit> {
    override fun invoke() {
        val viewModel = fragment.viewModel
        // With a page size of 20 and 20 loaded, nextPage goes from 1 to 2 before loadContents
        // runs.
        if (viewModel.hasMore && viewModel.loadedCount >= viewModel.params.pageSize) {
            viewModel.nextPage++
            viewModel.loadContents()
        }
    }
}
