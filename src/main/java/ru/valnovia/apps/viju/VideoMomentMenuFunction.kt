/*
 * Bound function reference to TabContentItemViewModel.videoMomentMenuAction. Invoking it stores
 * the chosen video moment on the view model first, so it is already set when the navigation event
 * is sent.
 */
package ru.valnovia.apps.viju

class VideoMomentMenuFunction(receiver: Any?) :
    AdaptedFunctionReference(
        1,
        receiver,
        TabContentItemViewModel::class.java,
        "videoMomentMenuAction",
        "videoMomentMenuAction(Lru/vellanix/apps/tv1000play/middleware/videomoment/model/UiVideoMoment;)V",
        0
    ),
    (UiVideoMoment) -> Unit {

    override fun invoke(videoMoment: UiVideoMoment) {
        // The receiver must be a TabContentItemViewModel; any other receiver throws
        // ClassCastException.
        val viewModel = receiver as TabContentItemViewModel
        viewModel.currentVideoMoment = videoMoment
        viewModel.navigationChannel.sendEvent(scopeOf(viewModel))
    }
}
