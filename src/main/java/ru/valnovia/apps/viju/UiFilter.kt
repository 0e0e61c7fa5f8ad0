package ru.valnovia.apps.viju

/**
 * A filter of the catalog filter list: its title and kind, the items to choose from, and the
 * chosen items with their summary text.
 */
interface UiFilter {
    val name: String
    val type: FilterType
    val filters: List<FilterEntry>
    var selectedFiltersText: String?
    var selectedFilters: List<SelectableFilterItem>
}
