package ru.valnovia.apps.viju

/**
 * Redraws the row of an entry the view model reports as changed; an entry not in the list is
 * ignored.
 */
class ItemsObserver(private val fragment: SelectableFilterFragment) : (Any) -> Unit {
    override fun invoke(item: Any) {
        val adapter = fragment.adapterProvider
        val position = adapter.items.indexOf(item)
        if (position >= 0) {
            adapter.notifyItemChanged(position)
        }
    }
}
