package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/** The similar content under the card's name for it. */
typealias SimilarContentRepository = VideoSearchSource

/**
 * The content similar to a movie or serial, one page at a time, requested on the background
 * dispatcher.
 */
class VideoSearchSource(private val contentApi: ContentApi, private val dispatchers: ConfigProvider) {

    fun getSimilar(contentId: String, page: Int, size: Int, limit: Int): Flow<List<VideoContent>> =
        contentApi.getSimilarContent(contentId, page, size, limit).flowOn(dispatchers.background())

    /**
     * The same pages for the similar-content screen; a missing id asks for the similar content
     * of an empty id.
     */
    fun searchVideos(contentId: String?, page: Int, size: Int, limit: Int): Flow<List<VideoContent>> =
        getSimilar(contentId.orEmpty(), page, size, limit)
}
