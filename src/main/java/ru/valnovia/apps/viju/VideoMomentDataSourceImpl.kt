/*
 * Adapts NetworkVideoMomentDataSource to MainPageRepository. Flow reads wrap one network call each
 * in emitFlow, and suspend writes call the network directly. Likes and dislikes both go through
 * setReaction, with CANCEL as the value for undoing. The feed keeps one piece of shared state,
 * randomOffset, which first-page loads set and later pages reuse. Several members throw
 * IllegalStateException as soon as they are called.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import ru.vellanix.apps.tv1000play.model.models.mainpage.MainPage
import ru.vellanix.apps.tv1000play.model.models.mainpage.Playlist
import ru.vellanix.apps.tv1000play.model.models.videomoment.VideoMoment
import ru.vellanix.apps.tv1000play.model.models.videomoment.VideoMomentReaction
import ru.vellanix.apps.tv1000play.model.videomoment.model.request.CreateMomentRequest
import kotlin.random.Random

class VideoMomentDataSourceImpl(
    private val repository: NetworkVideoMomentDataSource
) : MainPageRepository {

    override fun getMainPages(page: Int, pageSize: Int): Flow<List<MainPage>> = emitFlow {
        repository.getMainPage(page, pageSize)
    }

    override fun getVideoMoments(page: Int?, pageSize: Int?): Flow<List<VideoMoment>> = emitFlow {
        // A new offset in [-1, 1) is picked whenever the feed is loaded from its first page
        if (intOrZero(page) <= 1) {
            // nextFloat lies in [0, 1), so the offset lies in [-1, 1). For example, 0.25 gives
            // 0.25 * 2 - 1 = -0.5.
            randomOffset = Random.nextFloat() * 2f + -1f
        }

        // Later pages send the offset stored by the last first-page load, and before any such load
        // the offset is 0.
        repository.getMomentsFeed(randomOffset, page, pageSize)
    }

    private var randomOffset = 0f

    override fun getMomentsByCategory(vod: String): Flow<List<VideoMoment>> = emitFlow {
        repository.getMomentsByCategory(vod)
    }

    override suspend fun saveVideoMoment(applyVideoMomentNotBlackList: VideoMoment) {
        // A response that is not successful is rethrown as HttpException carrying that response.
        repository.saveVideoMoment(applyVideoMomentNotBlackList.id).also { if (!it.isSuccessful) throw retrofit2.HttpException(it) }
    }

    override suspend fun removeSearchQuery(userId: String) {
        // removeSearchQuery sends LIKE for userId, while saveSearchQuery sends CANCEL.
        setLikeState(userId, true)
    }

    override suspend fun deleteMoments(momentIds: List<String>): Unit = updateLists(rejected = momentIds)

    override suspend fun markAsRead(momentIds: List<String>): Unit = updateLists(read = momentIds)

    private suspend fun updateLists(read: List<String>? = null, rejected: List<String>? = null) {
        // deleteMoments fills only the rejected list and markAsRead fills only the read list. The
        // other list and the third argument stay null.
        repository.updateMomentLists(read, rejected, null)
    }

    private suspend fun setLikeState(likedUserId: String, isLike: Boolean) {
        repository.setReaction(
            likedUserId,
            (if (isLike) VideoMomentReaction.LIKE else VideoMomentReaction.CANCEL).value
        )
    }

    override suspend fun setFavorite(id: String, status: Boolean) {
        // A status of true sends DISLIKE and false sends CANCEL, the same cancel value used for
        // likes.
        repository.setReaction(
            id,
            (if (status) VideoMomentReaction.DISLIKE else VideoMomentReaction.CANCEL).value
        )
    }

    override fun getPendingIds(): Flow<List<String>> =
        throw IllegalStateException("getDislikesVideoMoment is not supported")

    override fun getSearchHistory(): Flow<List<String>> =
        throw IllegalStateException("getLikesVideoMoment is not supported")

    override suspend fun saveSearchQuery(userId: String) {
        setLikeState(userId, false)
    }

    override fun getUnreadCount(): Flow<Int> =
        throw IllegalStateException("getCountLikes is not supported")

    override fun getVersion(): Flow<Int> =
        throw IllegalStateException("getCountDislikes is not supported")

    override suspend fun clearCache() {
        throw IllegalStateException("removeAllLikesVideoMoment is not supported")
    }

    override suspend fun syncAll() {
        throw IllegalStateException("removeAllDislikesVideoMoment is not supported")
    }

    override fun getVideoMoment(
        vodId: String,
        programId: Int,
        startTime: Int
    ): Flow<VideoMoment> = emitFlow {
        // This sends a request to create a moment from vodId, programId and startTime rather than
        // a lookup.
        repository.createVideoMoment(CreateMomentRequest(vodId, programId, startTime))
    }

    override fun getPlaylist(vodId: String): Flow<Playlist> = emitFlow {
        repository.getPlaylist(vodId)
    }

    override fun isSubscribed(idVideoMoment: String): Flow<Boolean> =
        throw IllegalStateException("isExistDislikeVideoMoment is not supported")

    override fun isFavorite(id: String): Flow<Boolean> =
        throw IllegalStateException("isExistLikeVideoMoment is not supported")
}
