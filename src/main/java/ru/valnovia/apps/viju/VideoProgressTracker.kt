/*
 * On each progress callback, the tracker reads position and duration from the player and clamps
 * negative values to zero. It then passes the raw millisecond values to the optional listener and
 * emits formatted current, full and remaining times through the flow.
 */
package ru.valnovia.apps.viju

class VideoProgressTracker(
    val videoPlayerDelegate: PlayerControls,
    val flow: EventFlow<UpdateTime>,
    val timeFormatter: (Long) -> String,
    val remainingTimeFormatter: (Long) -> String,
    val useOnlineTime: Boolean,
    var onProgressChanged: ((Long, Long) -> Unit)?,
) : PlaybackListener {

    override fun onProgress(position: Long, duration: Long) {
        var progress = videoPlayerDelegate.position
        var fullTime = videoPlayerDelegate.duration
        if (progress < 0) {
            progress = 0
        }
        if (fullTime < 0) {
            fullTime = 0
        }
        // Remaining time, so a position of 30000 and a duration of 90000 give 60000.
        val onlineTime = fullTime - progress

        onProgressChanged?.invoke(progress, fullTime)

        flow.tryEmit(
            UpdateTime(
                currentTime = timeFormatter(progress),
                fullTime = timeFormatter(fullTime),
                onlineTime = remainingTimeFormatter(onlineTime),
                useOnlineTime = useOnlineTime
            )
        )
    }

    /**
     * Formatted time strings, with the tracker's useOnlineTime flag carried through unchanged.
     */
    data class UpdateTime(
        val currentTime: String,
        val fullTime: String,
        val onlineTime: String,
        val useOnlineTime: Boolean,
    )
}
