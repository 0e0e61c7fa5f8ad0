package ru.valnovia.apps.viju

/**
 * The filter screen's selected-index collector is the first commit's TabSelectionListener.
 */
internal typealias SelectionUpdater = TabSelectionListener
