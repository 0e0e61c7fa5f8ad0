package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.mainpage.MainPage
import ru.vellanix.apps.tv1000play.model.models.mainpage.Playlist
import ru.vellanix.apps.tv1000play.model.models.videomoment.VideoMoment
import ru.vellanix.apps.tv1000play.model.videomoment.model.request.CreateMomentRequest

/**
 * The moments endpoints as VideoMomentDataSourceImpl calls them: the same paths as MainPageApi.
 */
interface NetworkVideoMomentDataSource {

    @wd1("/api/v1/main_pages")
    suspend fun getMainPage(
        @v73("page") page: Int,
        @v73("per_page") pageSize: Int
    ): List<MainPage>

    @wd1("/api/v1/moments/feed")
    suspend fun getMomentsFeed(
        @v73("random_offset") randomOffset: Float,
        @v73("page") page: Int?,
        @v73("per_page") pageSize: Int?
    ): List<VideoMoment>

    @wd1("/api/v1/contents/{id}/moments")
    suspend fun getMomentsByCategory(@xv2("id") vod: String): List<VideoMoment>

    @yt2("/api/v1/moments/{id}/save")
    suspend fun saveVideoMoment(@xv2("id") id: String): ApiResponse<Unit?>

    @yt2("/api/v1/moments/lists")
    suspend fun updateMomentLists(
        @v73("read[]") read: List<String>?,
        @v73("rejected[]") rejected: List<String>?,
        @v73("saved[]") saved: List<String>?
    )

    @yt2("/api/v1/moments/{id}/reactions")
    suspend fun setReaction(@xv2("id") id: String, @v73("reaction") reaction: String)

    @yt2("/api/v1/moments")
    suspend fun createVideoMoment(@zk request: CreateMomentRequest): VideoMoment

    @wd1("/api/v1/playlists/{id}")
    suspend fun getPlaylist(@xv2("id") id: String): Playlist
}
