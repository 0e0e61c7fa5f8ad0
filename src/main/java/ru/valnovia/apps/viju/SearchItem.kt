package ru.valnovia.apps.viju

/**
 * A found movie or serial in the search results: an item of a tab's list.
 */
typealias SearchItem = ParcelableModel
