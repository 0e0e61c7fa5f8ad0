/*
 * Turns the watching list for a user into actions emitted into the caller's collector. Users with
 * an empty id get one bad-request action; others get the repository's items mapped to success or
 * error actions.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import ru.valnovia.apps.viju.state.Action
import ru.vellanix.apps.tv1000play.model.models.content.WatchingItem

/**
 * Источник для списка [WatchingItem].
 */
class WatchingItemsCollector(private val viewModel: MainViewModel) {

    // Возврашает список уже просмотренных фильмов для только залогиненных пользователей.
    suspend fun collect(collector: FlowCollector<Action<MainViewModel.WatchingItemsLoaded>>, user: UiUser) {
        // An empty id means a signed-out user, so the repository is never called.
        val itemsFlow = if (user.id.isNotEmpty()) {
            viewModel.watchingRepository.watchingItems()
                    .map<_, Action<MainViewModel.WatchingItemsLoaded>> { LoadWatchingItemsSuccess(it) }
                    .onErrorAction {
                        LoadWatchingItemsError(
                                it
                        )
                    }
        } else {
            flow<Action<MainViewModel.WatchingItemsLoaded>> { emit(LoadWatchingItemsBadRequest) }
        }
        // Suspends until the chosen flow completes.
        collector.emitAll(itemsFlow)
    }
}
