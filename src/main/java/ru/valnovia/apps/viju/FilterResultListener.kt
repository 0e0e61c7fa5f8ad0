/*
 * Fragment-result callback that applies filter items chosen elsewhere to the catalog view model.
 * It updates the selected UiSelectableFilter's text and items, rebuilds the multiple filter and
 * saves it to the repository. It then clears the selection.
 */
package ru.valnovia.apps.viju

import android.os.Bundle

internal class FilterResultListener(
    private val fragment: CatalogFilterFragment
) : Function2<String, Bundle, Unit> {

    override fun invoke(key: String, bundle: Bundle) {
        val selectable = bundle.getParcelableArrayList<SelectableFilterItem>("selectable_filter_items_key")
        val viewModel = fragment.viewModel
        // A bundle without the list throws IllegalArgumentException here.
        requireNotNull(selectable)
        val filter = viewModel.selectedFilter as? UiSelectableFilter
        // If the selected filter is not a UiSelectableFilter nothing is applied, but the reset
        // below still runs.
        if (filter != null) {
            filter.selectedFiltersText = selectable.joinToString(transform = FieldSelector)
            filter.selectedFilters = selectable
            val updatedFilter = viewModel.multipleFilter.getFilter()
                ?.withSelectedItems(filter.type, selectable, viewModel.screenState)
            viewModel.multipleFilter.setFilter(updatedFilter)
            viewModel.multipleFilter.getFilter()?.let {
                viewModel.repository.updateFilter(it, filter.type)
            }
        }
        viewModel.selectedFilter = null
        // A fresh Any() never equals the previous value, so observers see a new emission.
        viewModel.itemsState.value = Any()
    }
}
