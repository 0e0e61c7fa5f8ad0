/*
 * Selectable genre item. Its id defaults to the genre's id, and selection starts as false.
 */
package ru.valnovia.apps.viju

data class UiQuizGenre(
    val genre: GenreDto,
    override val id: String = genre.id,
    override var isSelected: Boolean = false,
) : SelectableItem
