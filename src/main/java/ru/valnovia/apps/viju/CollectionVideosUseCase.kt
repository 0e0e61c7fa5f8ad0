package ru.valnovia.apps.viju

import kotlinx.coroutines.withContext

/**
 * Takes a title out of the user's collection.
 */
interface RemoveVideoFromMyCollectionUseCase {
    suspend fun execute(video: VideoContent)
}

/**
 * Adds titles to and takes them out of the user's collection (the collection repository, which
 * tells the collection's listeners of each change), on the io dispatcher.
 */
class CollectionVideosUseCase(
    private val collection: VideoMomentApi,
    private val dispatchers: ConfigProvider,
) : AddVideosToMyCollectionUseCase, RemoveVideoFromMyCollectionUseCase {

    override suspend fun execute(videos: Array<VideoContent>) {
        withContext(dispatchers.io()) {
            collection.addVideos(videos.toList())
        }
    }

    override suspend fun execute(video: VideoContent) {
        withContext(dispatchers.io()) {
            collection.removeVideo(video)
        }
    }
}
