package ru.valnovia.apps.viju

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The kind of contact a row of the account screen shows, under the names the view model gives
 * them: ContactUi keeps it as a ScreenState3, whose click handler (EventHandler) opens the e-mail
 * for Idle, the phone for Ready and the password for Failed.
 */
object ContactType {
    val Mail: ScreenState3 = ScreenState3.Idle
    val Phone: ScreenState3 = ScreenState3.Ready
    val Password: ScreenState3 = ScreenState3.Failed
}

/**
 * The holder seen read-only, as the screens collect it.
 */
fun <T> MutableValueHolder<T>.asStateFlow(): StateFlow<T> = this

/**
 * Collects this flow in [scope]: each value goes to [onNext], a failure ends the collection and
 * goes to [onError].
 */
fun <T> Flow<T>.subscribeIn(scope: CoroutineScope, onNext: (T) -> Unit, onError: (Throwable) -> Unit): Job =
    collectIn(scope, onNext, onError)
