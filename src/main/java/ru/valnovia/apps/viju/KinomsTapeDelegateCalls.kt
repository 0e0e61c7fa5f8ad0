package ru.valnovia.apps.viju

import androidx.recyclerview.widget.RecyclerView
import java.util.WeakHashMap
import ru.vellanix.apps.tv1000play.feature.mobile.kinomstape.databinding.KinomsTapeItemBinding
import ru.vellanix.apps.tv1000play.ui.designsystem.widget.VijuRoundedButtonView

/*
 * The calls of the tape's moment rows (KinomsTapeDelegate) under the names they use.
 */

/** The row's play button. */
val KinomsTapeItemBinding.buttonPlay: VijuRoundedButtonView
    get() = playButton

/** The item bound to the row. */
fun <T> BaseViewHolder<T, *>.getItem(): T? = item

/**
 * Whether the row's video plays: a tap on a playing row pauses it (showing the play button), a
 * tap on a paused one plays it again.
 */
fun PlayerHandle.isMuted(): Boolean = isPlaying()

/** Plays on after a pause. */
fun PlayerHandle.resume() = play()

fun PlayerHandle.mute() = setMuted(true)

fun PlayerHandle.unmute() = setMuted(false)

/** The playback position in milliseconds. */
fun PlayerHandle.getPosition(): Long = position

private val selectionCallbacks = WeakHashMap<PlayerHandle, (Boolean) -> Unit>()

private val refreshCallbacks = WeakHashMap<PlayerHandle, () -> Unit>()

/** Runs when the row's selection changes (setOnSelectionChanged); null runs nothing. */
var PlayerHandle.onSelectionChanged: ((Boolean) -> Unit)?
    get() = selectionCallbacks[this]
    set(value) {
        if (value == null) selectionCallbacks.remove(this) else selectionCallbacks[this] = value
        setOnSelectionChanged(value)
    }

/** Runs when the stream comes to its end (setOnRefresh); null runs nothing. */
var PlayerHandle.onRefresh: (() -> Unit)?
    get() = refreshCallbacks[this]
    set(value) {
        if (value == null) refreshCallbacks.remove(this) else refreshCallbacks[this] = value
        setOnRefresh(value)
    }

fun secondsToMillis(seconds: Long): Long = DurationConverter.secondsToMillis(seconds)

/** [value] as a percentage of [range] (range > 0). */
fun percentOfRange(value: Long, range: Long): Float = value * 100f / range

/** The preview's url (the moment's preview is a url already). */
fun String.toPreviewUrl(): String = this

/** The poster's url (the moment's poster is a url already). */
fun String.toPosterUrl(): String = this

/**
 * Gives [holder] its moment's video: [videoUrl], for [videoDuration] seconds, started at the
 * chunk offset of the best quality the moment has (seconds, Q1080 before Q720 before Q480; none:
 * from the start); [contentTitle] is its debug info.
 */
fun BaseBindingAdapter<*, *>.bindVideoPlayback(
    holder: BaseBindingAdapter.BaseListHolder<*, *>,
    videoUrl: String,
    videoDuration: Long,
    chunkOffset: Map<ChunkType, Float>,
    contentTitle: String,
) {
    val videoHolder = holder as? BaseViewHolder<*, *> ?: return
    val offsetSeconds = chunkOffset[ChunkType.Q1080] ?: chunkOffset[ChunkType.Q720] ?: chunkOffset[ChunkType.Q480] ?: 0f
    bindVideo(videoHolder, videoUrl, (offsetSeconds * 1000).toLong(), videoDuration, contentTitle)
}

/** Sets the debug info [holder] shows with its video (the tape shows the next row's url). */
fun BaseBindingAdapter<*, *>.setDebugInfo(holder: RecyclerView.ViewHolder, url: String) {
    (holder as? BaseViewHolder<*, *>)?.videoId = url
}

/** Tints the image with the theme colour of [colorAttr]. */
fun android.widget.ImageView.tintDrawable(colorAttr: Int) {
    imageTintList = android.content.res.ColorStateList.valueOf(context.resolveColorAttr(colorAttr))
}
