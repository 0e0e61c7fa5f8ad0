/*
 * A data holder for a filter group. Name, type and filters are fixed, while the selected filters
 * and their text are vars that can change in place.
 */
package ru.valnovia.apps.viju

data class UiSelectableFilter(
    override val name: String,
    override val type: FilterType,
    override val filters: List<FilterEntry>,
    override var selectedFiltersText: String?,
    override var selectedFilters: List<SelectableFilterItem>
) : SelectableFilterMarker
