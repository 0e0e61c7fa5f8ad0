package ru.valnovia.apps.viju

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import ru.vellanix.apps.tv1000play.core.videoplayer.api.VideoPlayerView

/**
 * A list row that plays a video in [videoContainer] (ScrollableVideoHelper picks the row to play
 * and hands it the screen's one player). The row keeps what to play: [url] from [currentPosition]
 * (ms), for [momentDuration] seconds (0: to the end); [videoId] names it in the debug info. A click
 * on [imagePreview], or on the row, hands the bound item to [imagePreviewClickAction].
 */
abstract class BaseViewHolder<T, VB : LayoutBinding>(
    binding: VB,
    private val videoContainer: ViewGroup,
    private val imagePreview: ImageView? = null,
    imagePreviewClickAction: ((T) -> Unit)? = null,
) : BaseBindingAdapter.BaseListHolder<T, VB>(binding, imagePreviewClickAction ?: {}) {

    /** The form of the rows whose preview is not clickable on its own. */
    constructor(binding: VB, videoContainer: ViewGroup, previewImageView: ImageView?) :
        this(binding, videoContainer, previewImageView, null)

    /** The form of the tape's second row layout: the video goes into [contentView] over [background]. */
    constructor(binding: VB, contentView: ViewGroup, background: View) :
        this(binding, contentView, background as? ImageView, null)

    /** The player handed to this row; it stays with the row until another one is attached. */
    var player: PlayerHandle? = null
        private set

    var url: String = ""

    var videoId: String = ""

    /** Where the moment starts in the stream, in milliseconds. */
    var currentPosition: Long = 0L

    /** The moment's length in seconds; 0 plays the stream to its end. */
    var momentDuration: Long = 0L

    var isPlaying: Boolean = false
        private set

    private var playerView: VideoPlayerView? = null

    private var previewWasVisible: Boolean = true

    init {
        if (imagePreviewClickAction != null) {
            imagePreview?.setOnClickListener { item?.let(imagePreviewClickAction) }
        }
    }

    open val currentPlayer: PlayerHandle?
        get() = player

    /** Sets up the row's player view before it shows the video. */
    open fun configurePlayerView(view: VideoPlayerView) {}

    open fun attachPlayer(player: PlayerHandle?) {
        this.player = player
    }

    /** The name ScrollableVideoHelper hands the player over by. */
    fun setPlayer(player: PlayerHandle) = onPlayerAttached(player)

    /** The player is handed to the row (the tape rows' name; by default [attachPlayer]). */
    open fun onPlayerAttached(player: PlayerHandle?) = attachPlayer(player)

    /** The player the row plays on, under the tape rows' name. */
    open fun getPlayerHandle(): PlayerHandle? = currentPlayer

    /** The row's player view was made (the tape rows set it up here; by default [attachVideoPlayer]). */
    open fun onVideoPlayerCreated(playerView: VideoPlayerView) = attachVideoPlayer(playerView)

    /** The row's player view was made, under the second tape row's name. */
    open fun attachVideoPlayer(videoPlayerView: VideoPlayerView) {}

    /** The row's video started: its preview gives way to it. */
    open fun onPlaybackStarted() {
        imagePreview?.isVisible = false
    }

    /** The moment's length in seconds (0: the whole stream), under the tape rows' name. */
    val videoDuration: Long
        get() = momentDuration

    /** Where the moment starts in its stream, in milliseconds (the tape rows' chunk offset). */
    fun getChunkOffset(): Long = currentPosition

    /** The playback stopped being this row's (another row plays, or the row left the screen; by default [unbind]). */
    open fun onDetach() = unbind()

    /** The playback stopped being this row's, under the second tape row's name. */
    open fun unbind() {}

    /** The row's moment starts playing. */
    open fun onRelease() {}

    /** The row is recycled: its playback stops (by default through [reset]). */
    open fun onRecycled() = reset()

    /** The row is recycled, under the second tape row's name: its playback stops. */
    open fun reset() = stop()

    /**
     * Shows the video in the row: the player view is made once and put into the container, the
     * player loads [url] and starts at [currentPosition]. A row without url or player stays as it is.
     */
    fun play() {
        val handle = currentPlayer ?: return
        if (url.isEmpty()) return
        val view = playerView ?: (LayoutInflater.from(videoContainer.context)
            .inflate(R.layout.video_moment_player_view, videoContainer, false) as VideoPlayerView)
            .also {
                it.setVisibleController(false)
                it.setControllerAutoShow(false)
                videoContainer.addView(it)
                playerView = it
                onVideoPlayerCreated(it)
            }
        configurePlayerView(view)
        view.videoPlayerDelegate = handle
        handle.load(url, true, false)
        if (currentPosition > 0L) {
            handle.seekTo(currentPosition)
        }
        isPlaying = true
        imagePreview?.let {
            previewWasVisible = it.isVisible
            it.isVisible = false
        }
        onRelease()
    }

    /** Stops the row's video and shows its preview again; a row that does not play stays as it is. */
    fun stop() {
        if (!isPlaying) return
        isPlaying = false
        onDetach()
        player?.stop()
        playerView?.videoPlayerDelegate = null
        imagePreview?.isVisible = previewWasVisible
    }
}

/** A row ScrollableVideoHelper can play (RecyclerViewBucket's name for it). */
typealias VideoViewHolder = BaseViewHolder<*, *>

/**
 * Gives [holder] the video of its item: [url] from [startPosition] (ms) for [duration] seconds;
 * [title] is its debug info. A row still playing another video stops first.
 */
fun BaseBindingAdapter<*, *>.bindVideo(
    holder: BaseViewHolder<*, *>,
    url: String,
    startPosition: Long,
    duration: Long,
    title: String,
) {
    if (holder.isPlaying && holder.url != url) {
        holder.stop()
    }
    holder.url = url
    holder.currentPosition = startPosition
    holder.momentDuration = duration
    holder.videoId = title
}
