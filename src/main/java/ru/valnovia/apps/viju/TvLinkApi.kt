package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import ru.vellanix.apps.tv1000play.model.models.tvchannel.TvLink

/** The playlist link of a TV channel, for TvLinkRepository (a Flow through FlowCallAdapterFactory). */
interface TvLinkApi {

    @wd1("/api/v1/tv/channels/{id}/playlist")
    fun getTvLink(@xv2("id") channelId: String): Flow<TvLink>
}
