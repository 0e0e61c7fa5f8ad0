package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.tvchannel.TvLink
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * Exposes TvLinkApi.getTvLink with its upstream moved onto the dispatcher from getPrimary(); only
 * the API flow's context changes, not the collector's.
 */
class TvLinkRepository(
    private val api: TvLinkApi,
    private val dispatchers: ConfigProvider,
) :  TvLinkSource {
    override fun getTvLink(
        channelId: String
    ): Flow<TvLink> {
        return api.getTvLink(channelId)
            .flowOn(dispatchers.getPrimary())
    }
}
