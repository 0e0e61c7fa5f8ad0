package ru.valnovia.apps.viju

import android.view.View
import android.view.animation.Animation
import ru.vellanix.apps.tv1000play.feature.mobile.kinomstape.databinding.KinomsTapeItemV2Binding
import ru.vellanix.apps.tv1000play.ui.designsystem.widget.VijuRoundedButtonView

/*
 * The calls of the tape's second moment row (KinomsTapeAdapterDelegate) under the names it uses.
 */

/** A list row holding one item of the tape's list. */
typealias ListHolder<VB> = BaseBindingAdapter.BaseListHolder<ListItem, VB>

val KinomsTapeItemV2Binding.buttonDislikeKinom: VijuRoundedButtonView
    get() = dislikeKinomButton

val KinomsTapeItemV2Binding.buttonLikeKinom: VijuRoundedButtonView
    get() = likeKinomButton

val KinomsTapeItemV2Binding.buttonMyCollection: VijuRoundedButtonView
    get() = myCollectionButton

/** The row's play button. */
val KinomsTapeItemV2Binding.buttonPlay: VijuRoundedButtonView
    get() = playButton

/** Stops the icon's running animation. */
fun VijuRoundedButtonView.clearIconAnimation() = clearRoundedImageAnimation()

/** Runs [animation] on the icon. */
fun VijuRoundedButtonView.startIconAnimation(animation: Animation) = startRoundedImageAnimation(animation)

/** The video as it is, fitted into the view. */
val ScaleMode.Companion.None: ScaleMode
    get() = ScaleMode.Fit

/** The video fills the view's width. */
val ScaleMode.Companion.FillWidth: ScaleMode
    get() = ScaleMode.Fixed_width

/** Where the row's moment starts in its stream, in milliseconds. */
val BaseViewHolder<*, *>.chunkOffset: Long
    get() = currentPosition

/** The row's moment length in seconds (0: the whole stream). */
val BaseViewHolder<*, *>.mediaTime: Long
    get() = momentDuration

/** The row's video started. */
fun BaseViewHolder<*, *>.onStarted() = onPlaybackStarted()

/** The stream's whole length in milliseconds. */
fun PlayerHandle.getTotalDuration(): Long = getDuration()

/** Shows the view when [visible]; otherwise hides it, taking its space away too when [gone]. */
fun View.switchTo(visible: Boolean, gone: Boolean) {
    visibility = if (visible) View.VISIBLE else if (gone) View.GONE else View.INVISIBLE
}

/** The item at [index] of [items], or null past its ends. */
fun <T> ListUtils.getItemOrNull(items: List<T>, index: Int): T? = items.getOrNull(index)

/** An image url sized for a 400-pixel-high view. */
fun truncateTo400Chars(value: String): String = CountryMapper.truncateTo400Chars(value)

/** An image url sized for a 200-pixel-wide view. */
fun truncateTo200Chars(value: String): String = ContentMapper.truncateTo200Chars(value)

/** Sets the debug info the row shows with its video (the tape shows the next row's url). */
fun BaseBindingAdapter.BaseListHolder<*, *>.setDebugInfo(url: String) {
    (this as? BaseViewHolder<*, *>)?.videoId = url
}

/**
 * Gives the row its moment's video: [url], for [duration] seconds, started at the chunk offset of
 * the best quality the moment has (seconds, Q1080 before Q720 before Q480; none: from the start).
 */
fun BaseBindingAdapter.BaseListHolder<*, *>.bindVideoPlayback(
    url: String,
    duration: Long,
    chunkOffset: Map<ChunkType, Float>,
) {
    val videoHolder = this as? BaseViewHolder<*, *> ?: return
    val offsetSeconds = chunkOffset[ChunkType.Q1080] ?: chunkOffset[ChunkType.Q720] ?: chunkOffset[ChunkType.Q480] ?: 0f
    if (videoHolder.isPlaying && videoHolder.url != url) {
        videoHolder.stop()
    }
    videoHolder.url = url
    videoHolder.currentPosition = (offsetSeconds * 1000).toLong()
    videoHolder.momentDuration = duration
}
