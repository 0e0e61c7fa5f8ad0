package ru.valnovia.apps.viju

/**
 * A row of the similar-content list: a catalog item or the next-page row.
 */
typealias ListFactory = ParcelableModel
