package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.mainpage.MainPage
import ru.vellanix.apps.tv1000play.model.models.mainpage.Playlist
import ru.vellanix.apps.tv1000play.model.models.videomoment.VideoMoment
import ru.vellanix.apps.tv1000play.model.videomoment.model.request.CreateMomentRequest

/**
 * Main page blocks, playlists and moments. FakeMainPageApi is its stand-in.
 */
interface MainPageApi {

    @wd1("/api/v1/main_pages")
    suspend fun getMainPages(
        @v73("limit") limit: Int,
        @v73("offset") offset: Int
    ): List<MainPage>

    @wd1("/api/v1/playlists/{id}")
    suspend fun getPlaylist(@xv2("id") id: String): Playlist

    @wd1("/api/v1/moments/feed")
    suspend fun getTopMoments(
        @v73("random_offset") budgetPrice: Float?,
        @v73("page") voiceVideo: Int?,
        @v73("per_page") minRating: Int?
    ): List<VideoMoment>

    @wd1("/api/v1/contents/{id}/moments")
    suspend fun getVideoMoments(@xv2("id") contentId: String): List<VideoMoment>

    @yt2("/api/v1/moments")
    suspend fun createMoment(@zk request: CreateMomentRequest): VideoMoment

    @yt2("/api/v1/moments/{id}/reactions")
    suspend fun rateMoment(@xv2("id") momentId: String, @v73("reaction") rating: String)

    @yt2("/api/v1/moments/lists")
    suspend fun updateTags(
        @v73("read[]") tagsToAdd: List<String>,
        @v73("rejected[]") tagsToRemove: List<String>,
        @v73("saved[]") tags: List<String>
    )

    @yc0("/api/v1/moments/{id}")
    suspend fun deleteMoment(@xv2("id") momentId: String)
}
