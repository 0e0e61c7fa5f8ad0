/*
 * Handles each player position update. It stores the position on the view model, and for TV and
 * time-shift TV it logs a viewing-time analytics event at fixed minute thresholds. For time-shift
 * streams it also updates the end-of-stream color and state. The once-only logging depends on view
 * model flags, so each threshold logs at most once while its flag stays set.
 */
package ru.valnovia.apps.viju

class WatchTimeHandler(private val viewModel: VideoPlayerViewModel) :
    (Long, Long) -> Unit {
    override operator fun invoke(currentPosition: Long, bufferedPosition: Long) {
        viewModel.watchingItemPosition = currentPosition
        if (viewModel.params.contentType === ContentType3.TV || viewModel.params.contentType === ContentType3.TV_TIME_SHIFT) {
            // Integer division truncates, so positions from 300000 to 359999 ms all count as
            // minute 5. The 5, 30 and 60 checks match only during that exact minute, while every
            // minute from 120 on matches the last branch.
            val minutes = currentPosition / 60000
            var eventTitle: String? = null
            // Each threshold has its own view model flag as a once-only guard. The flag is set
            // before logging so that later callbacks in the same minute do not log again.
            if (minutes == 5L) {
                if (!viewModel.isLoadingContent) {
                    viewModel.isLoadingContent = true
                    eventTitle =
                        viewModel.resourcesProvider.getString(R.string.full_screen_video_player__viewing_time_5_minutes)
                }
            } else if (minutes == 30L) {
                if (!viewModel.isLoadingWatchingItem) {
                    viewModel.isLoadingWatchingItem = true
                    eventTitle =
                        viewModel.resourcesProvider.getString(R.string.full_screen_video_player__viewing_time_30_minutes)
                }
            } else if (minutes == 60L) {
                if (!viewModel.isLoadingStreamManifest) {
                    viewModel.isLoadingStreamManifest = true
                    eventTitle =
                        viewModel.resourcesProvider.getString(R.string.full_screen_video_player__viewing_time_60_minutes)
                }
            } else if (minutes >= 120L) {
                if (!viewModel.isLoadingSerial) {
                    viewModel.isLoadingSerial = true
                    eventTitle =
                        viewModel.resourcesProvider.getString(R.string.full_screen_video_player__viewing_time_more_2_hours)
                }
            }
            if (eventTitle != null) {
                // At most one event is logged per callback. It carries the content name, the
                // current program title, the threshold text and the constant 28.
                viewModel.eventLogger.log(
                    AnalyticsEvent(
                        viewModel.params.contentName,
                        viewModel.currentProgramTitle,
                        eventTitle,
                        28
                    )
                )
            }
        }
        if (viewModel.params.contentType === ContentType3.TV_TIME_SHIFT) {
            // Less than a minute left to the end of the stream.
            val nearToEnd = viewModel.videoPlayer.getDuration() - currentPosition < 60000L
            // With duration 3600000 and position 3550000, 50000 ms remain, which gives errorColor;
            // otherwise disabledColor is used. The color and nearToEndState are updated again on
            // every position callback.
            viewModel.speedIndexChannel.update(
                viewModel.resourcesProvider.getColorFromAttr(if (nearToEnd) R.attr.errorColor else R.attr.disabledColor)
            )
            viewModel.nearToEndState.update(nearToEnd)
        }
    }
}
