/*
 * Source of video cards by id and of genres, each returned as a SuspendingSource.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.content.Genre

public interface ExerciseRepository {

    fun getCardsByIds(
         ids: List<String>
    ): SuspendingSource<List<VideoContent>>

    fun getGenres(): SuspendingSource<List<Genre>>
}
