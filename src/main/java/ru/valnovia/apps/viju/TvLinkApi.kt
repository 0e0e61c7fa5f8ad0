package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import ru.vellanix.apps.tv1000play.model.models.tvchannel.TvLink

/** The playlist link of a TV channel, for TvLinkRepository. */
interface TvLinkApi {

    fun getTvLink(channelId: String): Flow<TvLink>
}
