/*
 * Wraps quiz API calls for genres and for content by ids in emitFlow sources. The content call
 * yields only the videos of the API response.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.content.Genre

class NetworkQuizDataSource(
    private val dataSource: QuizApi,
) : ContentRepository2 {

    override fun getGenres(): SuspendingSource<List<Genre>> {
        return emitFlow {
            dataSource.getQuizGenres()
        }
    }

    override fun getContentByIds(ids: List<String>): SuspendingSource<List<VideoItem>> {
        return emitFlow {
            dataSource.getQuizGenreContents(ids).videos
        }
    }
}
