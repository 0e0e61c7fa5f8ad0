package ru.valnovia.apps.viju

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/** Emits [value] to [events] in [scope], so the screen that collects them gets it. */
fun <T> postEvent(events: MutableSharedFlow<T>, scope: CoroutineScope, value: T) {
    scope.launch { events.emit(value) }
}

/** The continue-watching row of the main page (its cards in order). */
typealias ContinueWatchingItemsUi = ContinueWatchingModel

/** One card of the continue-watching row. */
typealias ContinueWatchingItemUi = ContinueWatchingItem
