/*
 * Moves the owner's view model to the next page and loads it, but only during the first load.
 */
package ru.valnovia.apps.viju

class ProgressIncrementAction : () -> Unit {

    val owner: SimilarContentFragment

    constructor(owner: SimilarContentFragment) {
        this.owner = owner
    }

    override fun invoke() {
        val viewModel = owner.viewModel
        if (viewModel.isFirstLoad) {
            val count = viewModel.loadedCount
            // Only exactly 10 loaded items trigger the next page; 9 or 11 leave currentPage
            // unchanged.
            if (count == 10) {
                val newPage = viewModel.currentPage + 1
                viewModel.currentPage = newPage
                viewModel.loadPage()
            }
        }
    }
}
