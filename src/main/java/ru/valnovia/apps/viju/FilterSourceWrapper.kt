package ru.valnovia.apps.viju

/**
 * Hands an entry toggled in the selectable filter list to the screen's view model.
 */
class FilterSourceWrapper(private val fragment: SelectableFilterFragment) : (SelectableFilterItem) -> Unit {
    override fun invoke(item: SelectableFilterItem) {
        fragment.viewModel.onItemToggled(item)
    }
}
