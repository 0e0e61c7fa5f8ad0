package ru.valnovia.apps.viju

/**
 * Navigation of the catalog filter: a filter of the list was picked, and its items are to be
 * chosen on the selectable filter screen.
 */
interface FilterListener {
    fun onFiltersChanged(
        multipleFilter: UiMultipleFilter,
        type: FilterType,
        title: String,
        isShowSearchButton: Boolean,
        items: List<FilterEntry>,
        allRawSelectableFilters: RawSelectableFilters,
    )

    /**
     * The filter is chosen: it is handed back to the catalog, which applies it.
     */
    fun onFilterApplied(multipleFilter: UiMultipleFilter)

    /**
     * The entries of the selectable filter screen are chosen: they go back to the catalog filter.
     */
    fun onItemsSelected(items: List<SelectableFilterItem>)
}
