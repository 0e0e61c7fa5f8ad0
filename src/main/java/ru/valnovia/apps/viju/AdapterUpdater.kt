package ru.valnovia.apps.viju

/**
 * Shows each emitted filter list in the adapter, replacing what it showed before.
 */
internal class AdapterUpdater(
    private val adapter: AdapterDelegatesAdapter<UiFilter>
) : (List<UiFilter>) -> Unit {
    override fun invoke(filters: List<UiFilter>) {
        adapter.replaceItems(filters)
    }
}
