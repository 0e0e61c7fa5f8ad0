/*
 * Declares the moment and main page endpoints as suspend Retrofit calls, so callers run them
 * inside a coroutine and get the converted body back. Every path starts with a slash, so Retrofit
 * resolves it from the host root and drops any path segment of the base URL.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.mainpage.MainPage
import ru.vellanix.apps.tv1000play.model.models.mainpage.Playlist
import ru.vellanix.apps.tv1000play.model.models.videomoment.VideoMoment
import ru.vellanix.apps.tv1000play.model.videomoment.model.request.CreateMomentRequest
import retrofit2.http.POST
import retrofit2.http.GET
import retrofit2.http.Body
import retrofit2.http.Query
import retrofit2.http.Path

/**
 * The moments endpoints as VideoMomentDataSourceImpl calls them: the same paths as MainPageApi.
 */
interface NetworkVideoMomentDataSource {

    @GET("/api/v1/main_pages")
    suspend fun getMainPage(
        @Query("page") page: Int,
        @Query("per_page") pageSize: Int
    ): List<MainPage>

    /**
     * A null page or per_page leaves that query parameter out; random_offset is always sent.
     */
    @GET("/api/v1/moments/feed")
    suspend fun getMomentsFeed(
        @Query("random_offset") randomOffset: Float,
        @Query("page") page: Int?,
        @Query("per_page") pageSize: Int?
    ): List<VideoMoment>

    /**
     * The vod argument fills the {id} segment of the content path.
     */
    @GET("/api/v1/contents/{id}/moments")
    suspend fun getMomentsByCategory(@Path("id") vod: String): List<VideoMoment>

    @POST("/api/v1/moments/{id}/save")
    suspend fun saveVideoMoment(@Path("id") id: String): ApiResponse<Unit?>

    /**
     * Retrofit repeats each list parameter once per element, as read[]=a&read[]=b; a null list
     * sends no such parameter.
     */
    @POST("/api/v1/moments/lists")
    suspend fun updateMomentLists(
        @Query("read[]") read: List<String>?,
        @Query("rejected[]") rejected: List<String>?,
        @Query("saved[]") saved: List<String>?
    )

    @POST("/api/v1/moments/{id}/reactions")
    suspend fun setReaction(@Path("id") id: String, @Query("reaction") reaction: String)

    @POST("/api/v1/moments")
    suspend fun createVideoMoment(@Body request: CreateMomentRequest): VideoMoment

    @GET("/api/v1/playlists/{id}")
    suspend fun getPlaylist(@Path("id") id: String): Playlist
}
