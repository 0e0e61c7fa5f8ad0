/*
 * Coroutine exception handler bound to one video moment. It does not inspect the exception: a
 * liked moment first gets setFavorite with the notify flag, then every moment gets setWatched.
 */
package ru.valnovia.apps.viju

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class NotifyingExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val task: UiVideoMoment,
    private val owner: KinomsTapeViewModel,
    private val notifyOnError: Boolean
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (task.isLike) {
            owner.setFavorite(task, notifyOnError)
        }
        // Runs for liked and unliked moments alike: a liked moment passes false, an unliked one
        // true.
        owner.setWatched(task, !task.isLike)
    }
}
