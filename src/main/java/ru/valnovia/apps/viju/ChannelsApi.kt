package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.tvchannel.TvChannel

/** The TV channels list. */
interface ChannelsApi {

    @wd1("/api/v1/tv/channels")
    suspend fun getChannels(): List<TvChannel>
}
