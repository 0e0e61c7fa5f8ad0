/*
 * Binds preview frames to a fullscreen player's seek bar: previews are enabled only for a
 * non-empty list, and only PreviewFrame items reach the frame loader.
 */
package ru.valnovia.apps.viju

class PreviewThumbnailsBinder(private val viewModel: FullScreenVideoPlayerFragment) : (List<Any>) -> Unit {

    override fun invoke(p: List<Any>) {
        val seekBar = viewModel.progressBar
        val previewImageView = viewModel.previewImageView

        // If either view is null, the list is dropped.
        if (seekBar != null && previewImageView != null) {
            seekBar.setPreviewEnabled(p.isNotEmpty())
            seekBar.setPreviewLoader(FrameAnimationListener(p.filterIsInstance<PreviewFrame>(), previewImageView, AppImageLoader()))
        }
    }
}
