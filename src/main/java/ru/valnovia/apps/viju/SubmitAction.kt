/*
 * Forwards a playback update to the view model, resets its UI state to Empty and then runs the
 * completion callback, in that order.
 */
package ru.valnovia.apps.viju

class SubmitAction(private val presenter: CardMovieViewModel, private val onComplete: () -> Unit) : (UiWatchingItem?) -> Unit {
    override fun invoke(item: UiWatchingItem?) {
        presenter.onPlaybackUpdated(item)
        presenter.uiState.post(ResultState.Empty)
        onComplete()
    }

}
