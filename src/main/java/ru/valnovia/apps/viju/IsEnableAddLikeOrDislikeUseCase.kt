package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow

/**
 * Whether the user may add another like or dislike to a moment (written from
 * LikeDislikeEnabledUseCase's override).
 */
interface IsEnableAddLikeOrDislikeUseCase {
    fun isEnabled(): Flow<Boolean>
}
