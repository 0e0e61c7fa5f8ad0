package ru.valnovia.apps.viju

import retrofit2.HttpException

/**
 * Deletes a continue-watching item through the backend's content API. A missing item (404) counts
 * as deleted, like a deleted one (204); any other status throws.
 */
class WatchingItemDeleter(private val service: ContentService) : DeleteWatchingItemUseCase {

    override suspend fun invoke(watchingItemId: String) {
        val response = service.deleteWatchingItem(watchingItemId)
        val code = response.code()
        if (code != 404 && code != 204) {
            throw HttpException(response)
        }
    }
}
