package ru.valnovia.apps.viju

/**
 * The selectable filter screen under the name its search field's watcher knows it by.
 */
typealias FilterSearchFragment = SelectableFilterFragment
