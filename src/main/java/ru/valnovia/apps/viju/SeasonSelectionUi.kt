/*
 * Pairs a season with whether it is currently selected.
 */
package ru.valnovia.apps.viju

data class SeasonSelectionUi(
        val season: Season2,
        val isSelected: Boolean
)
