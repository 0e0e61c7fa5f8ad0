/*
 * Retrofit interface that fetches the TV channel list in one suspending call.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.tvchannel.TvChannel
import retrofit2.http.GET

/** The TV channels list. */
interface ChannelsApi {

    /**
     * No paging or filter parameters are sent with this request.
     */
    @GET("/api/v1/tv/channels")
    suspend fun getChannels(): List<TvChannel>
}
