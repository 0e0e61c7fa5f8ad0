package ru.valnovia.apps.viju

/**
 * Adds titles to the user's collection (AddVideosToMyCollectionUseCaseImpl).
 */
interface AddVideosToMyCollectionUseCase {
    suspend fun execute(videos: Array<VideoContent>)
}
