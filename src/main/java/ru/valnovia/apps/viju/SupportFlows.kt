package ru.valnovia.apps.viju

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Collects the flow in [scope] (a view model's scope), handing each value to [action]; the
 * collection ends with the scope.
 */
fun <T> Flow<T>.collectIn(scope: CoroutineScope, action: (T) -> Unit): Job = scope.launch {
    collect { action(it) }
}

/**
 * The read-only side of an event flow, for the screen to collect.
 */
fun <T> MutableSharedFlow<T>.asFlow(): Flow<T> = asSharedFlow()

/**
 * A state flow of a screen's content state that starts with this state.
 */
fun ContentState.toStateFlow(): MutableStateFlow<ContentState> = MutableStateFlow(this)

/**
 * A state flow of a text that starts with this text.
 */
fun String.toStateFlow(): MutableStateFlow<String> = MutableStateFlow(this)

/**
 * Collects [channel] in [scope], handing each value to [action].
 */
fun <T> Coroutines.collectIn(channel: Flow<T>, scope: CoroutineScope, action: (T) -> Unit): Job =
    channel.collectIn(scope, action)

/**
 * Collects [flow] in [scope], handing each value to [callback].
 */
fun <T> subscribe(flow: Flow<T>, scope: CoroutineScope, callback: (T) -> Unit): Job = flow.subscribe(scope, callback)

/**
 * Collects [flow] in [scope]: each value goes to [onNext], a failure to [onError].
 */
fun <T> Coroutines.subscribe(
    flow: Flow<T>,
    scope: CoroutineScope,
    onNext: (T) -> Unit,
    onError: (Throwable) -> Unit,
): Job = flow.subscribeWithCallbacks(scope, onNext, onError)
