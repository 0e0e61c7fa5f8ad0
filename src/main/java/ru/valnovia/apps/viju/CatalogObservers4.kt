package ru.valnovia.apps.viju

import android.view.View
import kotlinx.coroutines.flow.SharedFlow

/** A chip whose state changed, to be shown in the chips row: [CatalogViewModel.selectedFilterFlow]. */
val CatalogViewModel.sendListEvent: SharedFlow<UiFastFilter> get() = selectedFilterFlow

/** The chips of the chosen filter values: [CatalogViewModel.selectedFiltersFlow]. */
val CatalogViewModel.filterChips: SharedFlow<List<UiFastFilter>> get() = selectedFiltersFlow

/** The chosen filter values, as chips: [CatalogViewModel.selectedFiltersFlow]. */
val CatalogViewModel.selectedFilters: SharedFlow<List<UiFastFilter>> get() = selectedFiltersFlow

/**
 * Shows [chip] in place of the chip of the same type and id, or adds it at the end when the row
 * has no such chip.
 */
internal fun AdapterDelegatesAdapter<UiFastFilter>.handleItems(chip: UiFastFilter) {
    val position = items.indexOfFirst { it.type == chip.type && it.id == chip.id }
    if (position >= 0) {
        setItem(position, chip)
    } else {
        addItems(listOf(chip), false)
    }
}

/**
 * The search query the catalog is narrowed by, shown under the toolbar's title (nothing for an
 * empty query).
 */
internal class QueryObserver(private val fragment: CatalogFragment) : (String) -> Unit {
    override fun invoke(query: String) {
        fragment.binding.toolbar.subtitle = query.ifEmpty { null }
    }
}

/**
 * The chips row is shown only while there are chips.
 */
internal class FilterChipsObserver(private val fragment: CatalogFragment) : (List<UiFastFilter>) -> Unit {
    override fun invoke(chips: List<UiFastFilter>) {
        fragment.binding.fastFilterRecycler.visibility = if (chips.isNotEmpty()) View.VISIBLE else View.GONE
    }
}

/**
 * The filter button is marked selected while a filter value is chosen.
 */
internal class SelectedFiltersObserver(private val fragment: CatalogFragment) : (List<UiFastFilter>) -> Unit {
    override fun invoke(chips: List<UiFastFilter>) {
        fragment.binding.buttonFilter.isSelected = chips.isNotEmpty()
    }
}
