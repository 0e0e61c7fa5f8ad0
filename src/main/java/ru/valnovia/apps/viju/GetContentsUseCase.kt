package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow

/**
 * Loads the full contents (with genres) for the given ids.
 */
class GetContentsUseCase(private val repository: ContentApi) {
    fun execute(ids: List<String>): Flow<List<VideoContent>> = repository.getItemsByIds(ids)
}
