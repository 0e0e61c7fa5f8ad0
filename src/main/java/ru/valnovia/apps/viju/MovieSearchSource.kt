/*
 * Contract for searching movies. Callers can pass an optional text expression and an optional
 * ContentSortOrder given as patronTitle. They can also filter by lists of genres, countries and
 * years, and page with an optional limit and offset. Results arrive as a Flow of movie lists.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import ru.vellanix.apps.tv1000play.model.models.content.ContentSortOrder
import ru.vellanix.apps.tv1000play.model.models.content.Movie

interface MovieSearchSource {
    fun searchMovies(
        expression: String?,
        patronTitle: ContentSortOrder?,
        genres: List<String>,
        countries: List<String>,
        years: List<Int>,
        limit: Int?,
        offset: Int?
    ): Flow<List<Movie>>
}
