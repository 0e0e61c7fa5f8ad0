/*
 * Implements TvChannelsDataSource on top of TvApi. Each method wraps exactly one api call in
 * emitFlow and returns the resulting SuspendingSource. The channel id, date range or slug is
 * passed through unchanged.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.tvchannel.TvCategory
import ru.vellanix.apps.tv1000play.model.models.tvchannel.TvChannel
import ru.vellanix.apps.tv1000play.model.models.tvchannel.TvLink

internal class NetworkTvChannelsDataSource(private val api: TvApi) : TvChannelsDataSource {

    override fun getTvPrograms(channelId: String, dateFrom: String, dateTo: String): SuspendingSource<TvChannel> {
        return emitFlow { api.getProgram(channelId, dateFrom, dateTo) }
    }

    override fun getTvCategoriesChannels(): SuspendingSource<List<TvCategory>> {
        return emitFlow { api.getCategories() }
    }

    override fun getTvChannelLink(channelSlug: String): SuspendingSource<TvLink> {
        return emitFlow { api.getPlaylist(channelSlug) }
    }
}
