package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import ru.valnovia.apps.viju.state.Action
import ru.vellanix.apps.tv1000play.model.models.content.WatchingItem

/** The continue-watching load's actions, as WatchingItemsCollector emits them. */
class LoadWatchingItemsSuccess(val items: List<WatchingItem>) : Action<MainViewModel.WatchingItemsLoaded>

class LoadWatchingItemsError(val error: Throwable) : Action<MainViewModel.WatchingItemsLoaded>

/** No signed-in user: the watching items are not asked for. */
object LoadWatchingItemsBadRequest : Action<MainViewModel.WatchingItemsLoaded>

/** The user's watching items, a new list each time they change. */
fun GetContinueWatchItemsUseCase.watchingItems(): Flow<List<WatchingItem>> = execute()

/** A failure ends the flow with the action [toAction] makes of it. */
fun <T> Flow<T>.onErrorAction(toAction: (Throwable) -> T): Flow<T> = catch { emit(toAction(it)) }
