/*
 * Retrofit endpoints for the quiz: one returns the genre list and the other returns the contents
 * for the selected genres.
 */
package ru.valnovia.apps.viju

import retrofit2.http.GET
import retrofit2.http.Query
import ru.vellanix.apps.tv1000play.model.models.content.Genre
import ru.vellanix.apps.tv1000play.model.models.content.VideoList

interface QuizApi {
    @GET("/api/v1/quiz_genres")
    suspend fun getQuizGenres(): List<Genre>

    @GET("/api/v1/quiz_genres/contents")
    suspend fun getQuizGenreContents(@Query("genres[]") genres: List<String>): VideoList
}
