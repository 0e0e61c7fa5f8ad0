package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import ru.vellanix.apps.tv1000play.model.models.mainpage.Playlist
import ru.vellanix.apps.tv1000play.model.models.videomoment.VideoMoment

/**
 * The user's collection: own and saved moments and added titles (MyCollectionRepositoryImpl
 * implements it).
 */
interface VideoMomentApi {

    fun getVideoMoments(pageIndex: Int?, pageSize: Int?): Flow<List<VideoMoment>>

    fun getContents(pageIndex: Int?, pageSize: Int?): Flow<List<VideoContent>>

    fun observeVideoMoments(pageIndex: Int?, pageSize: Int?): Flow<List<VideoMoment>>

    fun myVideoMomentsPlaylist(): Flow<Playlist>

    fun savedVideoMomentsPlaylist(): Flow<Playlist>

    fun observeCount(): Flow<Int>

    suspend fun addVideos(videos: List<VideoContent>)

    suspend fun migrateAllContents()

    suspend fun removeVideoMoment(moment: VideoMoment)

    suspend fun removeVideo(video: VideoContent)

    /** The titles of the collection, one page. */
    fun getContent(pageIndex: Int?, pageSize: Int?): Flow<List<VideoContent>> = getContents(pageIndex, pageSize)

    /** The saved moments of the collection, one page. */
    fun getMomentsPage(pageIndex: Int?, pageSize: Int?): Flow<List<VideoMoment>> =
        observeVideoMoments(pageIndex, pageSize)
}
