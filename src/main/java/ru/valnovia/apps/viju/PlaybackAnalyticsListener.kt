package ru.valnovia.apps.viju

import android.util.SparseArray
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.video.VideoSize

/**
 * The player's analytics listener under the names the app's player code uses. EventTime and the
 * list form of onCues are the library's; the other events take the app's value classes and hand
 * on to the library callback of the same event.
 */
interface PlaybackAnalyticsListener : AnalyticsListener {

    /**
     * The flags of the events reported together, with the time of each event by flag.
     */
    class Events(flags: EventFlags, eventTimes: SparseArray<AnalyticsListener.EventTime>) {
        @JvmField
        val events = AnalyticsListener.Events(flags.flags, eventTimes)
    }

    fun onEvents(player: PlayerControl, events: Events) = onEvents(player as Player, events.events)

    fun onTracksStateChanged(eventTime: AnalyticsListener.EventTime, tracks: TracksState) =
        onTracksChanged(eventTime, tracks.tracks)

    fun onMediaDetailsChanged(eventTime: AnalyticsListener.EventTime, mediaDetails: MediaDetails) =
        onMediaMetadataChanged(eventTime, mediaDetails.metadata)

    fun onDeviceDetailsChanged(eventTime: AnalyticsListener.EventTime, deviceDetails: DeviceDetails) =
        onDeviceInfoChanged(eventTime, deviceDetails.info)

    fun onPlaybackSettingsChanged(eventTime: AnalyticsListener.EventTime, settings: PlaybackSettings) =
        onPlaybackParametersChanged(eventTime, settings.parameters)

    fun onStreamMetadata(eventTime: AnalyticsListener.EventTime, metadata: StreamMetadata) =
        onMetadata(eventTime, metadata.metadata)

    fun onVideoSizeChanged(eventTime: AnalyticsListener.EventTime, size: VideoDimensions) =
        onVideoSizeChanged(
            eventTime,
            VideoSize(size.width, size.height, size.rotationDegrees, size.pixelRatio)
        )

    /** The size as separate values: width, height, rotation in degrees and pixel aspect ratio. */
    @Suppress("DEPRECATION")
    fun onVideoSizeValuesChanged(
        eventTime: AnalyticsListener.EventTime,
        width: Int,
        height: Int,
        rotationDegrees: Int,
        pixelRatio: Float,
    ) = onVideoSizeChanged(eventTime, width, height, rotationDegrees, pixelRatio)
}
