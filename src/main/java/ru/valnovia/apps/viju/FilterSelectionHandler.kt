/*
 * Handles a filter selection on the catalog filter screen. It indexes the selection's chosen items
 * by item id, then rebuilds the full filter list with each selectable item's selected flag taken
 * from that index. It passes that list, with the filter's type, name and a country flag, to the
 * view model's navigator. Only after that does it store the selection on the view model.
 */
package ru.valnovia.apps.viju

import java.util.Objects

class FilterSelectionHandler(private val owner: CatalogFilterFragment) : (UiSelectableFilter) -> Unit {
    override fun invoke(p1: UiSelectableFilter) {
        val viewModel = owner.viewModel
        p1 as UiSelectableFilter
        Objects.requireNonNull(viewModel)
        val capacity = MapUtils.capacityOf(CollectionUtils.sizeOrDefault(p1.selectedFilters, 10))
        // The map has at least 16 buckets. A repeated item id overwrites the earlier entry, which
        // is harmless because only key membership is read.
        val map = LinkedHashMap<Any?, Any?>(if (capacity < 16) 16 else capacity)
        for (element in p1.selectedFilters) {
            map.put((element as SelectableFilterItem).itemId, element)
        }
        val navigator = viewModel.navigator
        val multipleFilter = viewModel.multipleFilter
        val filterType = p1.type
        val filterName = p1.name
        val isCountry = filterType == FilterType.COUNTRY
        val filters = p1.filters
        val arrayList = ArrayList<FilterEntry>(CollectionUtils.sizeOrDefault(filters, 10))
        for (filter in filters) {
            var entry = filter
            val selectable = entry as? SelectableFilterItem
            if (selectable != null) {
                val containsKey = map.containsKey(selectable.itemId)
                val itemId = selectable.itemId
                val name = selectable.name
                // The copy keeps the id and name and is selected only if its id was chosen. For
                // example, chosen ids {2, 5} mark items 2 and 5 and clear all the others.
                entry = SelectableFilterItem(itemId, name, containsKey)
            }
            // Entries that are not selectable are passed through unchanged, in their original
            // order.
            arrayList.add(entry)
        }
        navigator.onFiltersChanged(multipleFilter, filterType, filterName, isCountry, arrayList, viewModel.screenState)
        viewModel.selectedFilter = p1
        return Unit
    }
}
