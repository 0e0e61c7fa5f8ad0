package ru.valnovia.apps.viju

import android.os.Bundle

/**
 * Opens the selectable filter screen over the catalog filter; the picked items come back under
 * "selectable_request_code", the key CatalogFilterFragment listens to.
 */
class SelectableFilterNavigator(
    private val router: VideoListView,
    private val screens: RequestFactory,
) : FilterListener {

    override fun onFiltersChanged(
        multipleFilter: UiMultipleFilter,
        type: FilterType,
        title: String,
        isShowSearchButton: Boolean,
        items: List<FilterEntry>,
        allRawSelectableFilters: RawSelectableFilters,
    ) {
        router.openDetails(
            screens.showPlayer(multipleFilter, type.ordinal, title, isShowSearchButton, items, allRawSelectableFilters),
            "selectable_request_code",
            null,
        )
    }

    /**
     * Closes the filter screen; the catalog reads the filter under "multiple_filter_argument_key"
     * of its "filter_request_code" result.
     */
    override fun onFilterApplied(multipleFilter: UiMultipleFilter) {
        router.backWithResult(Bundle().apply { putParcelable("multiple_filter_argument_key", multipleFilter) })
    }

    /**
     * Closes the selectable filter screen; CatalogFilterFragment reads the entries under
     * "selectable_filter_items_key" of its "selectable_request_code" result.
     */
    override fun onItemsSelected(items: List<SelectableFilterItem>) {
        router.backWithResult(Bundle().apply { putParcelableArrayList("selectable_filter_items_key", ArrayList(items)) })
    }
}
