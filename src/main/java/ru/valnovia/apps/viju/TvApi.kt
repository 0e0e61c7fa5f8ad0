/*
 * Retrofit declarations for the TV endpoints: a channel's program over a from–to range, a
 * channel's playlist link, and the list of TV categories. Every method is a suspend function, so
 * calls must come from a coroutine.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.tvchannel.TvCategory
import ru.vellanix.apps.tv1000play.model.models.tvchannel.TvChannel
import ru.vellanix.apps.tv1000play.model.models.tvchannel.TvLink
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Path

interface TvApi {
    /**
     * The from and to values are sent as query strings exactly as given, since no formatting
     * happens here.
     */
    @GET(value = "/api/v1/tv/channels/{id}/program")
    suspend fun getProgram(@Path(value = "id") channelId: String, @Query(value = "from") from: String, @Query(value = "to") to: String): TvChannel

    @GET(value = "/api/v1/tv/channels/{id}/playlist")
    suspend fun getPlaylist(@Path(value = "id") channelId: String): TvLink

    @GET(value = "/api/v1/tv/categories")
    suspend fun getCategories(): List<TvCategory>
}
