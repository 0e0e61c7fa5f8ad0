/*
 * Declares the data operations behind main pages, favorites, search history, subscriptions,
 * playlists and video moments. Reads return kotlinx Flows, imported under the alias ResultHolder.
 * Writes and maintenance calls, such as caching, syncing and marking moments read, are suspend
 * functions.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow as ResultHolder
import ru.vellanix.apps.tv1000play.model.models.mainpage.MainPage
import ru.vellanix.apps.tv1000play.model.models.mainpage.Playlist
import ru.vellanix.apps.tv1000play.model.models.videomoment.VideoMoment

interface MainPageRepository {

    /**
     * Takes both a page size and a page count, and the flow emits all fetched pages as one list.
     */
    fun getMainPages(pageSize: Int, pageCount: Int): ResultHolder<List<MainPage>>

    fun isFavorite(videoId: String): ResultHolder<Boolean>

    suspend fun setFavorite(
        videoId: String,
        favorite: Boolean,
    )

    fun getSearchHistory(): ResultHolder<List<String>>
    suspend fun saveSearchQuery(query: String)
    suspend fun removeSearchQuery(query: String)

    /**
     * Both take a list of moment ids, so several moments can be handled in one call.
     */
    suspend fun markAsRead(ids: List<String>)
    suspend fun deleteMoments(ids: List<String>)

    suspend fun clearCache()
    fun isSubscribed(id: String): ResultHolder<Boolean>


    fun getPlaylist(id: String): ResultHolder<Playlist>

    suspend fun saveVideoMoment(moment: VideoMoment)
    fun getVideoMoments(offset: Int?, limit: Int?): ResultHolder<List<VideoMoment>>
    fun getVideoMoment(id: String, offset: Int, limit: Int): ResultHolder<VideoMoment>
    fun getMomentsByCategory(category: String): ResultHolder<List<VideoMoment>>

    fun getUnreadCount(): ResultHolder<Int>

    fun getVersion(): ResultHolder<Int>

    fun getPendingIds(): ResultHolder<List<String>>
    suspend fun syncAll()
}
