/*
 * Adapts ContentRepository2 to ExerciseRepository, forwarding card lookups by id to
 * getContentByIds and genre requests to getGenres without changing arguments or results.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.content.Genre

class GenreRepositoryWrapper(private val repository: ContentRepository2) :
    ExerciseRepository {
    override fun getCardsByIds(ids: List<String>): SuspendingSource<List<VideoContent>> {
        return repository.getContentByIds(ids)
    }

    override fun getGenres(): SuspendingSource<List<Genre>>
        = repository.getGenres()
}
