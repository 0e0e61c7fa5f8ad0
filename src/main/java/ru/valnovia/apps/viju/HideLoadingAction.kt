/*
 * Disables the player handle, then posts true to the view model's subtitle channel.
 */
package ru.valnovia.apps.viju

class HideLoadingAction(
    private val playerHandle: PlayerHandle,
    private val viewModel: VideoPlayerViewModel
) : () -> Unit {
    override fun invoke() {
        this.playerHandle.setEnabled(false)
        this.viewModel.subtitleChannel.post(true)
    }
}
