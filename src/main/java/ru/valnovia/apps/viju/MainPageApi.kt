/*
 * Declares the Retrofit calls of the main page: the paged blocks, one playlist, the moments feed
 * and a content's moments, plus creating, reacting to, filing and deleting moments. Each is a
 * suspend function, run in a coroutine, returning the parsed body.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.mainpage.MainPage
import ru.vellanix.apps.tv1000play.model.models.mainpage.Playlist
import ru.vellanix.apps.tv1000play.model.models.videomoment.VideoMoment
import ru.vellanix.apps.tv1000play.model.videomoment.model.request.CreateMomentRequest
import retrofit2.http.POST
import retrofit2.http.GET
import retrofit2.http.DELETE
import retrofit2.http.Body
import retrofit2.http.Query
import retrofit2.http.Path

/**
 * Main page blocks, playlists and moments. FakeMainPageApi is its stand-in.
 */
interface MainPageApi {

    /**
     * The leading slash makes every path absolute, replacing any path part of the base URL.
     */
    @GET("/api/v1/main_pages")
    suspend fun getMainPages(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): List<MainPage>

    @GET("/api/v1/playlists/{id}")
    suspend fun getPlaylist(@Path("id") id: String): Playlist

    /**
     * budgetPrice, voiceVideo and minRating go out as random_offset, page and per_page; Retrofit
     * leaves a null one out of the query.
     */
    @GET("/api/v1/moments/feed")
    suspend fun getTopMoments(
        @Query("random_offset") budgetPrice: Float?,
        @Query("page") voiceVideo: Int?,
        @Query("per_page") minRating: Int?
    ): List<VideoMoment>

    @GET("/api/v1/contents/{id}/moments")
    suspend fun getVideoMoments(@Path("id") contentId: String): List<VideoMoment>

    @POST("/api/v1/moments")
    suspend fun createMoment(@Body request: CreateMomentRequest): VideoMoment

    @POST("/api/v1/moments/{id}/reactions")
    suspend fun rateMoment(@Path("id") momentId: String, @Query("reaction") rating: String)

    /**
     * Each list becomes one repeated parameter per element (read[]=a&read[]=b); an empty list adds
     * nothing.
     */
    @POST("/api/v1/moments/lists")
    suspend fun updateTags(
        @Query("read[]") tagsToAdd: List<String>,
        @Query("rejected[]") tagsToRemove: List<String>,
        @Query("saved[]") tags: List<String>
    )

    @DELETE("/api/v1/moments/{id}")
    suspend fun deleteMoment(@Path("id") momentId: String)
}
