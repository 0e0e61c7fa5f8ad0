package ru.valnovia.apps.viju

/**
 * A header row of a selectable filter list under the name its row delegate checks for.
 */
typealias FilterTitle = UiFilterHeader
