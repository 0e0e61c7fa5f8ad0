/*
 * Emits true while the session token is non-empty, or while unread plus favorites counts stay at
 * most 20 (15 + 5 passes, 15 + 6 fails). It recomputes on the secondary dispatcher whenever either
 * count changes.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

internal class LikeDislikeEnabledUseCase(
        private val reactions: ContentRepository3,
        private val session: AuthPreferences,
        private val dispatchers: ConfigProvider
) : IsEnableAddLikeOrDislikeUseCase {

    override fun isEnabled(): Flow<Boolean> {
        return reactions.getUnreadCount().combine(reactions.getFavoritesCount()) { unread, favorites ->
            session.token.isNotEmpty() || (unread.orZero() + favorites.orZero()) <= 20
        }.flowOn(dispatchers.getSecondary())
    }
}
