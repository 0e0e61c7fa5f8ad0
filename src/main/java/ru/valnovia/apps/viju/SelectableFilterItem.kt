package ru.valnovia.apps.viju

/**
 * Selectable entry of a catalog filter list (genre, country or year).
 */
typealias SelectableFilterItem = UiSelectableFilterItem

/** Id of the filter value the entry stands for. */
val UiSelectableFilterItem.itemId: String get() = id

/** Text shown for the entry. */
val UiSelectableFilterItem.title: String get() = name

/** Sort key of the entry: its id (the plain year for the years filter). */
val UiSelectableFilterItem.order: String get() = id
