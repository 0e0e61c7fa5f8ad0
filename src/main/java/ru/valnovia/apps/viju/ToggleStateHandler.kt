/*
 * Maps a loading flag to player screen state: true sets Loading and false sets Content.
 */
package ru.valnovia.apps.viju

class ToggleStateHandler(private val viewModel: VideoPlayerViewModel) :
    (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        viewModel.stateChannel.setValue(if (p1) PlayerScreenState.Loading else PlayerScreenState.Content)
    }
}
