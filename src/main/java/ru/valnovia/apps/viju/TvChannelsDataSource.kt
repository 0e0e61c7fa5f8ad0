package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.tvchannel.TvCategory
import ru.vellanix.apps.tv1000play.model.models.tvchannel.TvChannel
import ru.vellanix.apps.tv1000play.model.models.tvchannel.TvLink

/**
 * The TV calls of the backend (NetworkTvChannelsDataSource): a channel's programs, the categories
 * with their channels, a channel's playlist link.
 */
interface TvChannelsDataSource {
    fun getTvPrograms(channelId: String, dateFrom: String, dateTo: String): SuspendingSource<TvChannel>

    fun getTvCategoriesChannels(): SuspendingSource<List<TvCategory>>

    fun getTvChannelLink(channelSlug: String): SuspendingSource<TvLink>
}
