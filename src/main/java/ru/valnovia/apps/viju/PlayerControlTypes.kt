package ru.valnovia.apps.viju

import android.util.SparseArray
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.util.FlagSet

/**
 * The player under the app's name; Commands are the library's. Its Listener is also told of the
 * track groups together with the selections made in them.
 */
interface PlayerControl : Player {
    interface Listener : Player.Listener {
        fun onTracksChanged(trackGroups: TrackGroupArray, selections: TrackSelections)
    }
}

/** The player's state as its listeners see it: the track groups of the current media. */
class PlayerPlaybackInfo(@JvmField val trackGroups: TrackGroupArray)

/** The track selections made per renderer. */
class TrackSelections(@JvmField val selections: TrackSelectionArray)

/** The flags of events that happened together. */
class EventFlags(@JvmField val flags: FlagSet)

/** The tracks of the current media with their support and selection. */
class TracksState(@JvmField val tracks: Tracks)

/** The media's descriptive data (title, artist, artwork, ...). */
class MediaDetails(@JvmField val metadata: MediaMetadata)

/** The playback device's type and volume range. */
class DeviceDetails(@JvmField val info: DeviceInfo)

/** Playback speed and pitch. */
class PlaybackSettings(@JvmField val parameters: PlaybackParameters)

/** Timed metadata found in the stream. */
class StreamMetadata(@JvmField val metadata: Metadata)

/**
 * A video's size: width and height in pixels, the rotation still to apply in degrees and the
 * pixel width-to-height ratio.
 */
class VideoDimensions(
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val rotationDegrees: Int,
    @JvmField val pixelRatio: Float,
)

/**
 * Collects the player's analytics events: the time of each event being reported, by event flag.
 */
class AnalyticsCollector {
    @JvmField
    val eventTimes = SparseArray<AnalyticsListener.EventTime>()
}

/** The player implementation's shared state: the number of players created so far. */
object PlayerImpl {
    @JvmField
    var instanceCounter: Int = 0
}

/**
 * Listeners of the player: an event is run on each listener in turn, and the iteration-finished
 * event once more per listener with the flags of all events of that round.
 */
interface ListenerRegistry {
    fun interface Event<T> {
        fun invoke(listener: T)
    }

    fun interface IterationFinishedEvent<T> {
        fun onIterationFinished(listener: T, flags: EventFlags)
    }
}
