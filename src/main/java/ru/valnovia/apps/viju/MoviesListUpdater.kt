package ru.valnovia.apps.viju

/**
 * Reading the adapter creates it if needed. The devices replace the list's earlier ones.
 */
class MoviesListUpdater(private val viewModel: DevicesFragment) : (List<UiDevice>) -> Unit {
    override fun invoke(it: List<UiDevice>) {
        (viewModel.adapter as AdapterDelegatesAdapter<UiDevice>).addItems(it, true)
    }
}
