package ru.valnovia.apps.viju

/**
 * The cast throws if the adapter value is not an AdapterDelegatesAdapter.
 */
class MoviesListUpdater(private val viewModel: DevicesFragment) : (List<UiDevice>) -> Unit {
    override fun invoke(it: List<UiDevice>) {
        (viewModel.adapter.value as AdapterDelegatesAdapter).addItems(it, true)
    }
}
