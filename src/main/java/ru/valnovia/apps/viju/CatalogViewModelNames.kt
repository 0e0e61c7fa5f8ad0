package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/** The screen state (loading, content, empty, error): [CatalogViewModel.loadingStateFlow]. */
val CatalogViewModel.state: StateFlow<UiState> get() = loadingStateFlow

/** Pages of catalog items: [CatalogViewModel.catalogItemsFlow]. */
val CatalogViewModel.videos: SharedFlow<CatalogViewModel.SetCatalogItems> get() = catalogItemsFlow

/** The chips of the chosen filter values: [CatalogViewModel.selectedFiltersFlow]. */
val CatalogViewModel.fastFilterList: SharedFlow<List<UiFastFilter>> get() = selectedFiltersFlow

/** Whether a refresh is running: [CatalogViewModel.refreshingFlow]. */
val CatalogViewModel.isRefreshing: StateFlow<Boolean> get() = refreshingFlow

/** Signals that the shown list is to be cleared: [CatalogViewModel.clearEventFlow]. */
val CatalogViewModel.clearEvent: SharedFlow<Any> get() = clearEventFlow

/** Signals that paging starts over (a new filter): [CatalogViewModel.resetSignalFlow]. */
val CatalogViewModel.resetSignal: SharedFlow<Any> get() = resetSignalFlow

/** The search queries: [CatalogViewModel.searchQueryFlow]. */
val CatalogViewModel.querySubject: SharedFlow<String> get() = searchQueryFlow

/** Shows each page of items in the videos list. */
internal typealias VideosObserver = ChatMessageCallback

/** Paging starts over: the infinite scroll forgets the positions it loaded at. */
internal typealias ResetSignalObserver = ResetSelectionHandler

/**
 * The chip's value is taken out of the current filter, and the catalog is loaded again with what
 * is left.
 */
fun CatalogViewModel.resetSelection(chip: UiFastFilter) {
    val filter = multipleFilter.filter
    val updated = when (chip.type) {
        FilterType.GENRE -> filter.copy(genres = filter.genres.filterNot { it.id == chip.id })
        FilterType.YEAR -> filter.copy(years = filter.years.filterNot { it.toString() == chip.id })
        FilterType.COUNTRY -> filter.copy(countries = filter.countries.filterNot { it.code == chip.id })
    }
    applyMultipleFilter(multipleFilter.copyWith().apply { setFilter(updated) })
}
