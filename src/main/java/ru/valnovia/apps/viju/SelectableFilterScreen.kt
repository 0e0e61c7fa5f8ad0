/*
 * Describes a screen that creates a SelectableFilterFragment and packs the filter, its type, the
 * title, the search button flag, the items and the raw filters into its arguments under fixed
 * string keys.
 */
package ru.valnovia.apps.viju

import androidx.core.os.bundleOf

class SelectableFilterScreen(
    multipleFilter: UiMultipleFilter,
    filterType: Int,
    title: String,
    isShowSearchButton: Boolean,
    items: List<FilterEntry>,
    allRawSelectableFilters: RawSelectableFilters
) : FragmentScope {
    /**
     * Each call of the provider builds a new fragment with a new argument bundle.
     */
    override val fragmentProvider: () -> SelectableFilterFragment = {
        SelectableFilterFragment().apply {
            arguments = bundleOf(
                "multiple_filter_argument_key" to multipleFilter,
                "selectable_filter_type_key" to filterType,
                "is_show_search_button_key" to isShowSearchButton,
                "title_key" to title,
                "all_raw_selectable_filters_key" to allRawSelectableFilters,
            ).apply {
                // Items are added through putParcelableArrayList, which takes an ArrayList, so the
                // list is converted first.
                putParcelableArrayList(
                    "selectable_items_key",
                    items.toArrayList()
                )
            }
        }
    }
    /**
     * Every instance uses the same fixed tag.
     */
    override val tag: String = "SelectableFilterFragment"
}
