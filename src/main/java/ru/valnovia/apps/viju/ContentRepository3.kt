/*
 * Declares a repository for main pages, playlists, video moments, favorites, the profile,
 * notifications and watch history. Reads return Flows, most of them of nullable values, while
 * writes are suspend functions with no result.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import ru.vellanix.apps.tv1000play.model.models.mainpage.MainPage
import ru.vellanix.apps.tv1000play.model.models.mainpage.Playlist
import ru.vellanix.apps.tv1000play.model.models.videomoment.VideoMoment

interface ContentRepository3 {

    fun getMainPages(
        limitPlaylists: Int,
        limitMoments: Int
    ): Flow<List<MainPage>>

    fun getPlaylist(playlistId: String): Flow<Playlist?>

    fun getPlaylistVideos(playlistId: String): Flow<List<VideoMoment>?>

    fun getVideoMoment(orderBy: String, page: Int, perPage: Int): Flow<VideoMoment?>

    suspend fun addToMyCollection(moment: VideoMoment)

    /**
     * Both paging arguments are nullable, so a caller may leave paging out.
     */
    fun getFavorites(page: Int?, perPage: Int?): Flow<List<VideoMoment>?>

    fun getFavoritesCount(): Flow<Int?>

    suspend fun confirmEmail(emailToConfirm: String)

    suspend fun updateProfileName(
        newProfileName: String
    )

    suspend fun logout()

    fun getUnreadCount(): Flow<Int?>

    suspend fun setNotificationsEnabled(
        userId: String,
        isEnabled: Boolean
    )

    suspend fun clearWatchHistory()
}
