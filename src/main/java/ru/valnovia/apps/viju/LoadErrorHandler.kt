/*
 * Handles a failed page load for MainViewModel, choosing the reaction from the attempts value it
 * was built with.
 */
package ru.valnovia.apps.viju

import androidx.lifecycle.viewModelScope

class LoadErrorHandler(
    private val attempts: Int,
    private val viewModel: MainViewModel
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        // A throwable without a localized message yields an empty string.
        val message: String = e.getLocalizedMessage() ?: ""
        // When attempts is above 1, the message goes out as a one-off event and loadMore(false) is
        // called. At 1 or below, the whole screen switches to the error state. Either way,
        // hasMorePages is cleared afterwards.
        if (attempts > 1) {
            viewModel.errorEvents.emitIn(viewModel.viewModelScope, message)
            viewModel.loadMore(false)
        } else {
            viewModel.screenState.send(MainScreenState.Error(message))
        }
        viewModel.hasMorePages = false
    }
}
