/*
 * Implements VideoMomentStorage on top of MyCollectionDataSource. Writes pass only item ids to the
 * source's updateItem or updateItems. Reads build a ContentsFetchCoroutine from a content type and
 * an integer code and expose it through emitFlow. Clearing, favorite, watched and count queries
 * throw IllegalStateException through error, so callers must not use them on this storage.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import ru.vellanix.apps.tv1000play.model.models.videomoment.VideoMoment
import ru.vellanix.apps.tv1000play.model.mycollection.model.MyCollectionContentType

class MyCollectionRepository(private val myCollectionSource: MyCollectionDataSource) :
    VideoMomentStorage {
    /** The collection source, as the page fetch reads it. */
    val storage: MyCollectionDataSource get() = myCollectionSource

    override suspend fun addHistoryItem(content: VideoContent) {
        // Only the id reaches the source; no other field of the content is stored here.
        myCollectionSource.updateItem(content.id)
    }

    override suspend fun addMoment(moment: VideoMoment) {
        myCollectionSource.updateItem(moment.id)
    }

    override suspend fun clearHistory() {
        error("removeAllVideos is not supported")
    }

    override suspend fun clearMoments() {
        error("removeAllVideos is not supported")
    }

    override suspend fun removeMoments(toRemove: List<VideoMoment>) {
        // Each call maps the list to ids in order; an empty list passes an empty id list.
        myCollectionSource.updateItems(toRemove.map { it.id })
    }

    override suspend fun saveMoments(received: List<VideoContent>) {
        myCollectionSource.updateItems(received.map { it.id })
    }

    override fun getMoments(start: Int?, end: Int?): Flow<List<VideoMoment>> {
        // The code 1, like 0 and 2 in the other reads, is passed to ContentsFetchCoroutine
        // unchanged. Moment reads and moment-page reads differ only by this code.
        return fetchPage(MyCollectionContentType.CONTENT_MOMENT, start, end, 1)
    }

    override fun getHistory(start: Int?, end: Int?): Flow<List<VideoContent>> {
        return fetchPage(MyCollectionContentType.CONTENT, start, end, 0)
    }

    override fun getMomentsPage(start: Int?, end: Int?): Flow<List<VideoMoment>> {
        return fetchPage(MyCollectionContentType.CONTENT_MOMENT, start, end, 2)
    }

    override fun isFavorite(id: String): Flow<Boolean> {
        error("getSizeVideos is not supported")
    }

    override fun isWatched(id: String): Flow<Boolean> {
        error("isExistVideoMoment is not supported")
    }

    override fun getCount(): Flow<Int> {
        error("getSizeVideos is not supported")
    }

    /**
     * The repository passes itself as the coroutine's first argument. The start and end bounds are
     * passed through as given, including null, and the last argument is always null.
     */
    fun <T> fetchPage(type: MyCollectionContentType, start: Int?, end: Int?, value: Int): Flow<T> =
        emitFlow(
            ContentsFetchCoroutine(
                this,
                type,
                value,
                start,
                end,
                null
            )
        )
}
