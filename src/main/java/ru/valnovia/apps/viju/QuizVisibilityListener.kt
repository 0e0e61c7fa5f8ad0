/*
 * On hiding, emits PopupState(false, "") on the player view model's banner channel. Becoming
 * visible does nothing.
 */
package ru.valnovia.apps.viju

class QuizVisibilityListener(private val fragment: FullScreenVideoPlayerFragment) : (Boolean) -> Unit {

    override fun invoke(isVisible: Boolean) {
        val viewModel: FullScreenVideoPlayerSource = fragment.viewModel
        if (!isVisible) {
            viewModel.bannerChannel.tryEmit(PopupState(false, ""))
        }
    }
}
