package ru.valnovia.apps.viju

/**
 * Asks the catalog for its next page when the list is scrolled near its end.
 */
internal typealias CatalogLoadMoreListener = ResetCounterAction
