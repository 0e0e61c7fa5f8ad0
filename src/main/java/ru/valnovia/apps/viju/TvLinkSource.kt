/*
 * Supplies the TV link for a channel id as a Flow.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.tvchannel.TvLink
import kotlinx.coroutines.flow.Flow

public abstract interface TvLinkSource {
    public abstract fun getTvLink(channelId: String): Flow<TvLink>
}
