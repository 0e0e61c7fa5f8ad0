/*
 * Converts the UI moment, hands it to the settings handler, then posts a saved state and a
 * moment-saved banner without suspending.
 */
package ru.valnovia.apps.viju

suspend fun saveMomentCoroutine(viewModel: FullScreenVideoPlayerViewModel, momentUi: UiVideoMoment) {
    val moment = momentUi.toVideoMoment()
    viewModel.appSettings.handle(moment)
    viewModel.stateChannel.trySend(VideoPlayerState.Saved)
    viewModel.bannerChannel.trySend(PopupState(true, viewModel.resourcesProvider.getString(R.string.full_screen_video_player__moment_is_saved)))
}
