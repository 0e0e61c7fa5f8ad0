/*
 * Pairs content to show with whether its IMDb rating is visible.
 */
package ru.valnovia.apps.viju

data class UiSetVideo(
    val video: ProgramContent,
    val isVisibleImdbRating: Boolean
)
