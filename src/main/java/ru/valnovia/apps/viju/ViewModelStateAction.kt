/*
 * Applies an `AccessState` to `CardMovieViewModel`. It records access, observes the subscription
 * status and opens the player if one was requested and the user id is non-empty. Then, for two
 * subscription statuses only, it reloads content through either the watching-items flow or
 * `loadContent`.
 */
package ru.valnovia.apps.viju

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.flatMapLatest

/**
 * Action того, как обновлять вьюмодельку
 */
class ViewModelStateAction(
    val viewModel: CardMovieViewModel,
    val collectFlow: Boolean,
    val forceRefresh: Boolean
) : OneArgFunction<AccessState, Unit> {
    override operator fun invoke(state: AccessState) {
        viewModel.hasAccess = state.hasAccess
        val user: UiUser? = state.user
        viewModel.observeSubscription(
            subscriptionStatus(user),
            viewModel.currentPlayback
        )
        val id: String? = user?.id
        if (!(id == null || id.length == 0)) {
            if (viewModel.playerRequested) {
                viewModel.openPlayer()
            }
        }
        // Cleared on every call, so a pending player request is dropped when the user id is null
        // or empty.
        viewModel.playerRequested = false
        val ordinal = subscriptionStatus(user).ordinal
        // Ordinals 2 and 3 follow the declaration order of the subscription status enum, and the
        // status is computed again here from the same user.
        if (ordinal == 2 || ordinal == 3) {
            if (collectFlow) {
                val dataBlock = RefreshAction(viewModel, forceRefresh)
                // Loading is emitted before collection starts. `flatMapLatest` cancels the mapped
                // flow of an older emission whenever `loadWatchingItems` emits again.
                viewModel.uiState.tryEmit(ResultState.Loading)
                viewModel.collectionRepository.loadWatchingItems()
                    .flatMapLatest(LoadWatchingItemsFlatMapper(null, viewModel))
                    .collectIn(
                        viewModel.viewModelScope,
                        SubmitAction(viewModel, dataBlock),
                        viewModel.errorHandler
                    )
            } else viewModel.loadContent(forceRefresh)
        }
    }
}
