package ru.valnovia.apps.viju

/**
 * An entry of the user's watch list as the continue-watching card's "remove" hands it on: the
 * watching item (its id is the one the delete use case takes).
 */
typealias WatchListItem = UiWatchingItem
