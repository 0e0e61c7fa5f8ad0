package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import ru.vellanix.apps.tv1000play.model.models.tvchannel.TvLink
import retrofit2.http.GET
import retrofit2.http.Path

/** The playlist link of a TV channel, for TvLinkRepository (a Flow through FlowCallAdapterFactory). */
interface TvLinkApi {

    @GET("/api/v1/tv/channels/{id}/playlist")
    fun getTvLink(@Path("id") channelId: String): Flow<TvLink>
}
