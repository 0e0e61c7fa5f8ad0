package ru.valnovia.apps.viju

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Hands a failure of the moment save to the player's view model (its onSaveError shows the
 * message).
 */
class MomentSaveErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: VideoPlayerViewModel,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.onSaveError(exception)
    }
}
