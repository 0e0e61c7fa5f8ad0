package ru.valnovia.apps.viju

/**
 * This filter with the selection of one [type] replaced by [items], the entries picked on the
 * selectable filter screen. Genres and countries are taken from [all] (in its order) by the
 * items' ids; a year item's id is the year itself.
 */
fun FilterValue.withSelectedItems(
    type: FilterType,
    items: List<SelectableFilterItem>,
    all: RawSelectableFilters
): FilterValue {
    val ids = items.map { it.itemId }
    return when (type) {
        FilterType.GENRE -> copy(genres = all.genres.filter { it.id in ids })
        FilterType.YEAR -> copy(years = items.map { it.itemId.toInt() })
        FilterType.COUNTRY -> copy(countries = all.countries.filter { it.code in ids })
    }
}

/**
 * The latest event (the one kept for later collectors); setting it sends a new event.
 */
var <T> MutableEventFlow<T>.value: T
    get() = asEventFlow().replayCache.last()
    set(value) = emit(value)
