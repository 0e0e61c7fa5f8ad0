package ru.valnovia.apps.viju

import android.os.Parcel
import android.os.Parcelable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import ru.vellanix.apps.tv1000play.model.models.videomoment.VideoMoment

/*
 * The names the full-screen player's buttons (PlayerControlClickListener, Java) use. Java sees no
 * typealias, so each is a class.
 */

/**
 * A playback speed factor (1.0 is the regular speed): the payload of a speed item's track in the
 * player menu (see speedMenuItem).
 */
class PlaybackSpeed(@JvmField val value: Float) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(value)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PlaybackSpeed> {
        override fun createFromParcel(parcel: Parcel): PlaybackSpeed = PlaybackSpeed(parcel.readFloat())

        override fun newArray(size: Int): Array<PlaybackSpeed?> = arrayOfNulls(size)
    }
}

/**
 * A 10-second jump in the player: kind 28 is "Rewind_10_sec", any other kind "Fast_forward_10_sec"
 * (AnalyticsEvent5's names), with the content title and the new position in seconds, and the item
 * id as a tag.
 */
class SeekEvent(title: String, timecode: Long, itemId: String, kind: Int) : BaseEvent(
    AnalyticsEvent5.timeName(kind),
    "Content Player",
    AnalyticsEvent5.timeParams(title, timecode),
    putItemId(TagMapBuilder(17, null), itemId, ContentMapper.defaultTagList()).map,
)

/**
 * A movie or serial closed in the player: the same "Streaming_finished" event as
 * PlayerAnalyticsEvent (AnalyticsEvent4) with the title, the position in seconds and the item id.
 * The kind (27, "Content Player") names the screen that event is sent from already.
 */
class MoviePlayerCloseEvent private constructor(event: AnalyticsEvent4) :
    BaseEvent(event.name, event.type, event.params, event.tags, event.trackers) {

    constructor(title: String, timecode: Long, itemId: String, kind: Int) : this(AnalyticsEvent4(title, timecode, itemId))
}

/**
 * A TV channel closed in the player: the same event as TvProgramAnalyticsEvent, with the channel
 * title and the program on air.
 */
class TvPlayerCloseEvent private constructor(event: BaseEvent) :
    BaseEvent(event.name, event.type, event.params, event.tags, event.trackers) {

    constructor(channelTitle: String, programTitle: String) : this(TvProgramAnalyticsEvent(channelTitle, programTitle))
}

/**
 * Creates a moment (a kinom) of the content [contentId] from [startOffset] to [endOffset] seconds;
 * the stream gives the created moment once.
 */
interface MomentApi {
    fun createMoment(contentId: String, startOffset: Int, endOffset: Int): ValueStream<VideoMoment>
}

/** A stream of values (a flow) as the moment API hands it out. */
class ValueStream<T>(private val source: Flow<T>) : Flow<T> by source

/** The values of a [ValueStream], as the flow the player collects. */
class MappedFlow2<T>(private val source: ValueStream<T>) : Flow<T> by source

/**
 * List helpers for Java callers.
 */
object ListUtils {
    /** The items of [items] sorted by [comparator] (a new list; equal items keep their order). */
    @JvmStatic
    fun <T> sortedWith(items: Iterable<T>, comparator: Comparator<in T>): List<T> = items.sortedWith(comparator)
}

/**
 * Single-item lists for Java callers.
 */
object ListWrappers {
    /** A list of [item] alone, or an empty list when it is null. */
    @JvmStatic
    fun <T : Any> ofNullable(item: T?): List<T> = listOfNotNull(item)
}

/** Sets the value of [state] without suspending, for Java callers (posting a new state). */
class StatePoster<T>(private val state: MutableStateFlow<T>) {
    fun post(value: T) {
        state.value = value
    }
}
