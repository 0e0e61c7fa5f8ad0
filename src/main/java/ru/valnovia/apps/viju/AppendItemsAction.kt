/*
 * Handles one loaded page of items: it pushes the list into the view model's contents channel,
 * then updates the loading flags and counters from the list's size.
 */
package ru.valnovia.apps.viju

class AppendItemsAction(private val viewModel: TabContentItemViewModel) : (List<*>) -> Unit {
    override fun invoke(list: List<*>) {
        this.viewModel.contentsChannel.add(ViewModelScopes.of(this.viewModel), list)
        this.viewModel.setLoading(false, false)
        // A full page keeps loading on: with a pageSize of 20, a 20-item list sets both flags
        // true, while a 15-item list leaves them false.
        if (list.size == this.viewModel.params.pageSize) {
            this.viewModel.setLoading(true, true)
        }
        this.viewModel.loadedPageCount += list.size
        this.viewModel.loadedCount = list.size
        this.viewModel.hasMore = true
    }
}
