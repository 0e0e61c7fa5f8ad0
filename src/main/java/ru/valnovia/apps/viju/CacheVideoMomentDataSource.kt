package ru.valnovia.apps.viju

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import ru.vellanix.apps.tv1000play.model.models.mainpage.MainPage
import ru.vellanix.apps.tv1000play.model.models.mainpage.Playlist
import ru.vellanix.apps.tv1000play.model.models.videomoment.VideoMoment

/**
 * The reactions to video moments made while no one is signed in (VideoMomentRepositoryImpl's local
 * source), kept until they are sent to the backend. The member names are MainPageRepository's; in
 * the same senses as VideoMomentDataSourceImpl's: isFavorite / isSubscribed = a like / dislike
 * exists, removeSearchQuery / saveSearchQuery = add / remove a like, setFavorite = set or clear a
 * dislike, getSearchHistory / getPendingIds = the liked / disliked ids, getUnreadCount / getVersion
 * = their counts, clearCache / syncAll = remove all likes / dislikes.
 *
 * Likes are rows of the database's video_moment_like table. The database has no dislike table, so
 * dislikes are kept for the life of the process.
 *
 * The main page, playlists, moments and list updates are served by the backend only.
 */
class CacheVideoMomentDataSource(
    private val likes: VideoMomentLikeQueries
) : MainPageRepository {

    private val dislikes = MutableStateFlow<Set<VideoMomentDislikeEntity>>(emptySet())

    override fun isFavorite(videoId: String): Flow<Boolean> = flow {
        emit(likes.exists(videoId))
    }.flowOn(Dispatchers.IO)

    override fun isSubscribed(id: String): Flow<Boolean> = flow {
        emit(VideoMomentDislikeEntity(id) in dislikes.value)
    }

    override suspend fun removeSearchQuery(query: String) {
        likes.insert(VideoMomentLike(query))
    }

    override suspend fun saveSearchQuery(query: String) {
        likes.deleteById(query)
    }

    override suspend fun setFavorite(videoId: String, favorite: Boolean) {
        val dislike = VideoMomentDislikeEntity(videoId)
        dislikes.update { if (favorite) it + dislike else it - dislike }
    }

    override fun getSearchHistory(): Flow<List<String>> = flow {
        emit(likes.getAll().mapNotNull { it.id })
    }.flowOn(Dispatchers.IO)

    override fun getPendingIds(): Flow<List<String>> = flow {
        emit(dislikes.value.map { it.id })
    }

    override fun getUnreadCount(): Flow<Int> = flow {
        emit(likes.count())
    }.flowOn(Dispatchers.IO)

    override fun getVersion(): Flow<Int> = flow {
        emit(dislikes.value.size)
    }

    override suspend fun clearCache() {
        withContext(Dispatchers.IO) { likes.deleteAll() }
    }

    override suspend fun syncAll() {
        dislikes.value = emptySet()
    }

    override fun getMainPages(pageSize: Int, pageCount: Int): Flow<List<MainPage>> =
        throw IllegalStateException("getMainPages is not supported")

    override suspend fun markAsRead(ids: List<String>) {
        throw IllegalStateException("markAsRead is not supported")
    }

    override suspend fun deleteMoments(ids: List<String>) {
        throw IllegalStateException("deleteMoments is not supported")
    }

    override fun getPlaylist(id: String): Flow<Playlist> =
        throw IllegalStateException("getPlaylist is not supported")

    override suspend fun saveVideoMoment(moment: VideoMoment) {
        throw IllegalStateException("saveVideoMoment is not supported")
    }

    override fun getVideoMoments(offset: Int?, limit: Int?): Flow<List<VideoMoment>> =
        throw IllegalStateException("getVideoMoments is not supported")

    override fun getVideoMoment(id: String, offset: Int, limit: Int): Flow<VideoMoment> =
        throw IllegalStateException("getVideoMoment is not supported")

    override fun getMomentsByCategory(category: String): Flow<List<VideoMoment>> =
        throw IllegalStateException("getMomentsByCategory is not supported")
}
