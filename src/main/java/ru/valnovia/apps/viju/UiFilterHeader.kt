package ru.valnovia.apps.viju

import kotlinx.parcelize.Parcelize

/**
 * A header row of a selectable filter list, e.g. "Alphabetically" above the countries.
 */
@Parcelize
data class UiFilterHeader(val title: String) : FilterEntry
