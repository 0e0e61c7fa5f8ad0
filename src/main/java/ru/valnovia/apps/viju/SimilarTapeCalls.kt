package ru.valnovia.apps.viju

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/*
 * The similar-content screen's calls on its view model and flows.
 */

/** Leaves the similar-content screen. */
fun SimilarTapeViewModel.onBackPress() = contentMapper.send(NavigationCommands.back())

/** Loads the current page again (the error state's reload button). */
fun SimilarTapeViewModel.onReloadPress() = loadPage()

/**
 * Collects the flow in [scope]: each value to [onNext], a failure to [onError].
 */
fun <T> Flow<T>.subscribeWithCallbacks(
    scope: CoroutineScope,
    onNext: (T) -> Unit,
    onError: (Throwable) -> Unit,
): Job = subscribeWithCallbacks(scope, onNext, onError, {})
