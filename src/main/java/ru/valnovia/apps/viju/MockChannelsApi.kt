package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.tvchannel.TvChannel

/**
 * The channels API of a mock build: the channel list is the two channels that TvChannelRepository,
 * the TV mock, builds in code; no request is made.
 */
class MockChannelsApi : ChannelsApi {
    private val mock = TvChannelRepository()

    override suspend fun getChannels(): List<TvChannel> = listOf(mock.vipSerialChannel.value, mock.sportChannel.value)
}
