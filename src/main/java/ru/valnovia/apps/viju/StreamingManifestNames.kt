package ru.valnovia.apps.viju

import com.google.android.exoplayer2.util.Util

/**
 * ExoPlayer's streaming-manifest pieces under the names the copied manifest classes
 * (StreamingManifest, KeyFilteringParser, PictureData) use.
 */

/**
 * A manifest that can be cut down to some of its tracks (ExoPlayer's FilterableManifest):
 * [filterTracks] gives a copy holding only the tracks [streamKeys] name.
 */
interface c31<T> {
    fun filterTracks(streamKeys: List<TrackIndex>): T
}

/**
 * One track of a manifest (ExoPlayer's StreamKey): the stream element it belongs to and the
 * format within that element. Keys sort by element, then by format, so the tracks of one element
 * come together.
 */
class TrackIndex(
    @JvmField val elementIndex: Int,
    @JvmField val formatIndex: Int,
) : Comparable<TrackIndex> {

    override fun compareTo(other: TrackIndex): Int {
        val byElement = elementIndex - other.elementIndex
        return if (byElement != 0) byElement else formatIndex - other.formatIndex
    }

    override fun equals(other: Any?): Boolean =
        other is TrackIndex && elementIndex == other.elementIndex && formatIndex == other.formatIndex

    override fun hashCode(): Int = 31 * elementIndex + formatIndex

    override fun toString(): String = "$elementIndex.$formatIndex"
}

/**
 * ExoPlayer's Util members the copied manifest classes use.
 */
object TimeUtil {
    /** The device's SDK level (Util.SDK_INT). */
    @JvmField
    val level: Int = Util.SDK_INT

    /** The same SDK level under Util's own name. */
    @JvmField
    val SDK_INT: Int = Util.SDK_INT

    /**
     * Index of the largest element of [array] not above [value] (Util.binarySearchFloor):
     * [inclusive] lets an equal element count, [stayInBounds] gives 0 instead of -1 below the first.
     */
    @JvmStatic
    fun binarySearchFloor(array: LongArray, value: Long, inclusive: Boolean, stayInBounds: Boolean): Int =
        Util.binarySearchFloor(array, value, inclusive, stayInBounds)

    /** [timestamp] * [multiplier] / [divisor] without overflow (Util.scaleLargeTimestamp). */
    @JvmStatic
    fun scaleTimestamp(timestamp: Long, multiplier: Long, divisor: Long): Long =
        Util.scaleLargeTimestamp(timestamp, multiplier, divisor)
}
