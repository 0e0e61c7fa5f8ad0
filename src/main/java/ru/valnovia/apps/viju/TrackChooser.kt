package ru.valnovia.apps.viju

import android.content.Context
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.util.Util
import com.google.common.collect.Ordering

/**
 * The player's track selector (Parameters are the library's). Its TrackInfo describes one track of
 * a group for one renderer: the language form for audio/text choices, the video form with the
 * viewport fit.
 */
open class TrackChooser(context: Context) : DefaultTrackSelector(context) {

    abstract class TrackInfo(
        @JvmField val rendererIndex: Int,
        @JvmField val trackGroup: TrackGroup,
        @JvmField val trackIndex: Int,
    ) {
        @JvmField
        val format: Format = trackGroup.getFormat(trackIndex)

        /** Builds the infos of all tracks of a group for one renderer. */
        fun interface Factory {
            fun createTrackInfos(rendererIndex: Int, group: TrackGroup, formatSupport: IntArray): List<*>
        }
    }

    /** A track judged by its language against the preferred one; support is its format support. */
    class LanguageTrackInfo(
        rendererIndex: Int,
        trackGroup: TrackGroup,
        trackIndex: Int,
        @JvmField val parameters: Parameters,
        @JvmField val formatSupport: Int,
        @JvmField val language: String?,
    ) : TrackInfo(rendererIndex, trackGroup, trackIndex)

    /** A video track; isWithinMaxSize tells whether it fits the viewport limit. */
    class VideoTrackInfo(
        rendererIndex: Int,
        trackGroup: TrackGroup,
        trackIndex: Int,
        @JvmField val parameters: Parameters,
        @JvmField val formatSupport: Int,
        @JvmField val mixedMimeTypeSupport: Int,
        @JvmField val isWithinMaxSize: Boolean,
    ) : TrackInfo(rendererIndex, trackGroup, trackIndex)

    companion object {
        /** Natural order of integers (bitrates, pixel counts) used to rank tracks. */
        @JvmField
        val integerOrdering: Ordering<Int> = Ordering.natural()
    }
}

/** Integer helpers of the player code. */
object NumberUtils {
    /** The quotient rounded up. */
    @JvmStatic
    fun ceilDivide(numerator: Int, denominator: Int): Int = Util.ceilDivide(numerator, denominator)

    /** The value, or 0 when there is none. */
    @JvmStatic
    fun toInt(value: Int?): Int = value ?: 0
}
