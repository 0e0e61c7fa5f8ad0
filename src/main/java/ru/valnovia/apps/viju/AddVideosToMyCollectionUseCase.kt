/*
 * Converts the array of videos to a list and passes it to the repository's addVideos, running the
 * call on the io dispatcher from the config provider.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.withContext

internal class AddVideosToMyCollectionUseCaseImpl(
    private val repository: SubscriptionApi,
    private val dispatchers: ConfigProvider
) : AddVideosToMyCollectionUseCase {
    override suspend fun execute(videos: Array<VideoContent>) {
        withContext(dispatchers.io()) {
            val videoArguments = videos.toList()
                repository.addVideos(videoArguments)
        }
    }
}
