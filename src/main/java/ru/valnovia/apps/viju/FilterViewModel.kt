/*
 * Holds the filter screen's state. It builds the genre, year and country option lists from the
 * screen parameters and the current `UiMultipleFilter`, then emits them through event flows. The
 * mutable flows are written only here, and the screen reads the read-only views. `init` seeds
 * `screenState`, emits the first lists and emits the selected content-type index. Reset rebuilds
 * the lists through the same `updateFilters` path, and applying hands `multipleFilter` to the
 * navigator.
 */
package ru.valnovia.apps.viju

/**
 * Вью модель фильтра
 */
@Suppress("LeakingThis")
class FilterViewModel(
    val params: Params,
    val repository: PairConsumer,
    val resources: ResourcesProvider,
    val navigator: FilterListener,
) : ThemedViewModel() {

    val filtersState = mutableEventFlow<List<UiFilter>>()

    val filters = filtersState.asEventFlow()

    val itemsState = mutableEventFlow<Any>()

    val items = itemsState.asEventFlow()

    val selectedIndexState = mutableEventFlow<Int>()

    val selectedIndex = selectedIndexState.asEventFlow()

    /**
     * Состояние фильтра
     */
    var screenState = RawSelectableFilters()

    /**
     * Текущий фильтр
     */
    var multipleFilter = UiMultipleFilter.DEFAULT_FILTER.copy()

    /**
     * Decades from 2020 down to 1900, thirteen values in descending order, which is the order the
     * year list keeps.
     */
    val years = (2020 downTo 1900 step 10).toList()

    var selectedFilter: UiFilter? = null

    /**
     * Параметры, с которыми открыт экран
     */
    data class Params(
        val multipleFilter: UiMultipleFilter,
        val genres: List<GenreModel>,
        val countries: List<CodeTitle>,
    )

    init {
        screenState = RawSelectableFilters(
            params.genres,
            years,
            params.countries
        )

        /**
         * `screenState` is built first. If the opening filter has no current value,
         * `updateFilters` throws here and construction fails.
         */
        updateFilters(params.multipleFilter)
        /**
         * The emitted index is the enum ordinal of `typeContent`, so it follows that enum's
         * declaration order.
         */
        selectedIndexState.tryEmit(params.multipleFilter.typeContent.ordinal)
    }

    fun updateFilters(
        n: UiMultipleFilter
    ) {
        multipleFilter = n
        // `multipleFilter` has already been replaced when this throws, so a failed call still
        // leaves the new filter stored.
        val filter = n.getFilter() ?: throw IllegalStateException("Filter is null")
        // Emits three sections in a fixed order: genres, years, countries. Genre and country
        // options are sorted by title, while years stay in descending order. Each section also
        // carries a summary of the chosen titles joined with ", " and the chosen items themselves.
        filtersState.tryEmit(
            listOf(
                UiSelectableFilter(
                    resources.getString(R.string.filter__genres_text),
                    FilterType.GENRE,
                    params.genres.map { SelectableFilterItem(it.id, it.title) }
                        .sortedBy(SelectableFilterItem::title),
                    filter.genres.joinToString { it.title },
                    filter.genres.map { SelectableFilterItem(it.id, it.title) }
                ),
                UiSelectableFilter(
                    resources.getString(R.string.filter__years_text),
                    FilterType.YEAR,
                    years.map(::yearItem),
                    filter.years.joinToString { yearItem(it).title },
                    filter.years.map(::yearItem)
                ),
                UiSelectableFilter(
                    resources.getString(R.string.filter__countries_text),
                    FilterType.COUNTRY,
                    mutableListOf<FilterEntry>(
                        UiFilterHeader(
                            resources.getString(R.string.filter__alphabetically_text),
                        )
                    ).apply {
                        // The countries are appended after the alphabetical header, so the header
                        // always stays first in the country list.
                        addAll(
                            params.countries.map { SelectableFilterItem(it.code, it.title) }
                                .sortedBy(SelectableFilterItem::title)
                        )
                    },
                    filter.countries.joinToString { it.title },
                    filter.countries.map { SelectableFilterItem(it.code, it.title) }
                )
            )
        )
    }

    /**
     * The id is the plain year text, so 1990 gives the id "1990". The title comes from the
     * formatted year resource.
     */
    fun yearItem(year: Int): SelectableFilterItem {
        return SelectableFilterItem(
            year.toString(), resources.getFormattedString(
                R.string.filter__years_value_text, year
            )
        )
    }

    /**
     * Clears the selection of the current content type and shows the filters again.
     */
    fun processButtonReset() {
        // Passing a copy keeps the shared `FilterValue.DEFAULT` instance from becoming part of
        // this filter.
        multipleFilter.setFilter(FilterValue.DEFAULT.copy())
        updateFilters(multipleFilter)
    }

    /**
     * Applies the chosen filter: it goes back to the catalog.
     */
    fun processButtonFilter() {
        // Hands over the same `multipleFilter` instance, not a copy.
        navigator.onFilterApplied(multipleFilter)
    }
}
