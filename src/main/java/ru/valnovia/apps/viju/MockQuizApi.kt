package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.content.Genre
import ru.vellanix.apps.tv1000play.model.models.content.VideoList

/**
 * The quiz API of a mock build: the genres are FakeContentRepository's, the catalog mock's, and
 * the titles of the chosen genres are none; no request is made.
 */
class MockQuizApi : QuizApi {
    private val mock = FakeContentRepository()

    override suspend fun getQuizGenres(): List<Genre> = mock.getGenres()

    override suspend fun getQuizGenreContents(genres: List<String>): VideoList = VideoList(emptyList())
}
