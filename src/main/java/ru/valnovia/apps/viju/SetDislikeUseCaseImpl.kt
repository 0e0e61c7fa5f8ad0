/*
 * Sets or clears a dislike for a content id by switching to the provider's io dispatcher and
 * suspending until the repository call returns.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.withContext

class SetDislikeUseCaseImpl(val dislikeRepository: ContentRepository3, val dispatchers: ConfigProvider) : DislikeUseCase {
    override suspend fun execute(contentId: String, isDislike: Boolean) {
        withContext(dispatchers.io()) {
            dislikeRepository.setDislike(contentId, isDislike)
        }
    }
}
