package ru.valnovia.apps.viju

/**
 * Shows the entries the view model publishes (all of them, or those matching the search query).
 */
class SelectionObserver(private val fragment: SelectableFilterFragment) : (List<FilterEntry>) -> Unit {
    override fun invoke(items: List<FilterEntry>) {
        fragment.adapterProvider.setItems(items)
    }
}
