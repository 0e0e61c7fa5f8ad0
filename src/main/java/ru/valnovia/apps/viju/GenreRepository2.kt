/*
 * Contract for a suspending source that yields the list of genres.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.content.Genre

interface GenreRepository2 {
    fun getGenres(): SuspendingSource<List<Genre>>
}
