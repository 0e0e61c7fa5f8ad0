/*
 * Declares a content source that returns content for a list of ids and the genre list, each as a
 * Flow.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import ru.vellanix.apps.tv1000play.model.models.content.Genre

interface ContentRepository2 {
    fun getContentByIds(list: List<String>): Flow<List<VideoContent>>

    fun getGenres(): Flow<List<Genre>>
}
