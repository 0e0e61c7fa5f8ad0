/*
 * Shows KinomsListItem rows of a tape as clip players with poster, title, like, collection, share
 * and scale buttons. bindItem fills images, texts and button states, passes the clip's video,
 * duration and chunk offset to bindVideoPlayback, then applies the callback's scale mode.
 * KinomsTapeViewHolder sends taps to KinomsTapeCallback, drives the play button from the player's
 * mute state, draws progress relative to the chunk offset, and seeks back to the offset once
 * playback leaves the clip. The callback holds the scale mode: the holder reads it on player
 * creation, bind and recycle, and reports each toggle through onScaleClick.
 */
package ru.valnovia.apps.viju

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.vellanix.apps.tv1000play.core.videoplayer.api.VideoPlayerView
import ru.vellanix.apps.tv1000play.feature.mobile.kinomstape.databinding.KinomsTapeItemBinding

/**
 * The three show flags and buttonWatchMovieText are applied on every bind, so all rows of one
 * delegate share the same visible buttons and the same watch-button label.
 */
class KinomsTapeDelegate(
    private val imageLoader: ImageLoader,
    private val analytics: Analytics,
    private val callback: KinomsTapeCallback,
    private val showLikeButton: Boolean,
    private val showMyCollectionButton: Boolean,
    private val showShareButton: Boolean,
    private var buttonWatchMovieText: String = "",
) : BaseBindingAdapter<TapeItem, KinomsTapeItemBinding>(KinomsTapeItemBinding::class.java, {}) {

    // The holder reports row events here, and getScaleMode is the only source of the current scale
    // mode.
    interface KinomsTapeCallback {

        fun onRetryClick()

        fun onInfoClick(kinom: KinomItem)

        fun onShareClick(kinom: KinomItem)

        fun onMyCollectionClick(kinom: KinomItem)

        fun onRatingClick(kinom: KinomItem, rating: Int)

        fun onPlayClick(kinom: KinomItem)

        fun onPosterClick(kinom: KinomItem)

        fun onItemRecycled(kinom: KinomItem)

        /**
         * The position is the player's getDuration() minus the chunk offset, clamped at zero.
         * showAsCompleted is true only when the clip is left or refreshed, and false on pause or
         * recycle.
         */
        fun onWatchProgress(kinom: KinomItem, position: Long, showAsCompleted: Boolean)

        fun onScaleClick(kinom: KinomItem)

        fun getScaleMode(): ScaleMode
    }

    // There is one holder per row, and a player is attached and detached as the row scrolls. The
    // listeners are set once in init, so each tap reads the item bound at the moment of the tap.
    class KinomsTapeViewHolder(
        binding: KinomsTapeItemBinding,
        private val analytics: Analytics,
        private val callback: KinomsTapeCallback
    ) : BaseViewHolder<TapeItem, KinomsTapeItemBinding>(
        binding = binding,
        videoContainer = binding.kinomsVideoplayerContainer,
        previewImageView = binding.preview
    ), PlaybackListener {

        init {

            with(binding) {
                buttonMoviePoster.clipToOutline = true

                // The poster and the title both lead to onPosterClick.
                buttonMoviePoster.setOnClickListener { callback.onPosterClick(getKinomItem()) }
                movieTitleButton.setOnClickListener { callback.onPosterClick(getKinomItem()) }

                buttonShareKinom.setOnClickListener { callback.onShareClick(getKinomItem()) }
                fullscreenButton.setOnClickListener { callback.onInfoClick(getKinomItem()) }

                // The tap animation grows when the item is about to enter the collection and
                // shrinks when it is about to leave. The callback still gets the item in its state
                // from before the tap.
                buttonMyCollectionKinom.setOnClickListener {
                    animateTap(it, !getKinomItem().contentInUserCollection)
                    callback.onMyCollectionClick(getKinomItem()) }
                buttonLikeKinom.setOnClickListener {
                    animateTap(it, !getKinomItem().isLike)
                    // The rating is the opposite of the current like: a liked item sends -1 and an
                    // unliked one sends 1.
                    callback.onRatingClick(getKinomItem(), if (getKinomItem().isLike) -1 else 1) }

                // On this button the watch-movie label triggers onRetryClick and no other
                // callback.
                watchMovieButton.setOnClickListener { callback.onRetryClick() }
                clickContainer.setOnClickListener { togglePlayButton() }

                scaleButton.setOnClickListener {
                    val mode = callback.getScaleMode()
                    // FIT switches to ZOOM, and any other mode, ZOOM included, switches to FIT.
                    if (mode == ScaleMode.FIT) applyScaleMode(ScaleMode.ZOOM)
                    else applyScaleMode(ScaleMode.FIT)
                    // The tape takes the same toggle, so the next tap and the other rows read the new mode.
                    callback.onScaleClick(getKinomItem())
                }

            }
        }

        /**
         * Makes onPlaybackStarted fire once per attach. onDetach sets it back to false.
         */
        private var started: Boolean = false
        /**
         * Stays null until onVideoPlayerCreated runs. Until then applyScaleMode changes only the
         * preview and the icon.
         */
        private var playerView: VideoPlayerView? = null

        /**
         * The `as` cast throws when the bound item is not a KinomsListItem. isForViewType sends
         * only such items to this delegate.
         */
        private fun getKinomItem(): KinomItem {
            return (getItem() as KinomsListItem).videoMoment
        }

        /**
         * Example: getDuration() 95000 with offset 30000 reports 65000. If the offset is 100000,
         * the value clamps to 0 and nothing is reported.
         */
        private fun reportWatchProgress(showAsCompleted: Boolean) {
            val duration = player?.getDuration().longOrZero()
            val watchTime = (duration - getChunkOffset()).coerceAtLeast(0L)
            if (watchTime > 0) {
                callback.onWatchProgress(getKinomItem(), watchTime, showAsCompleted)
            }
        }

        /**
         * The mute state is read as "paused". A muted player shows the play button, reports
         * progress and pauses. Otherwise the button hides and playback resumes. With no player the
         * tap does nothing.
         */
        private fun togglePlayButton() {
            val context = binding.root.context
            val animShow = AnimationUtils.loadAnimation(context, R.anim.button_play_show_animation)
            val animHide = AnimationUtils.loadAnimation(context, R.anim.button_play_hide_animation)

            player?.let { playerHandle ->
                with(binding.buttonPlay) {
                    // Visibility is set before the animation starts, so the hide animation runs on
                    // a view that is already gone.
                    isVisible = playerHandle.isMuted()
                    clearAnimation()
                    if (playerHandle.isMuted()) {
                        analytics.track(
                            AnalyticsEvent.KinomsPlay(
                                getKinomItem().contentTitle,
                                getKinomItem().id
                            )
                        )
                        startAnimation(animShow)
                        reportWatchProgress(false)
                        playerHandle.pause()
                    } else {
                        analytics.track(
                            AnalyticsEvent.KinomsPause(
                                getKinomItem().contentTitle,
                                getKinomItem().id
                            )
                        )
                        startAnimation(animHide)
                        playerHandle.resume()
                    }
                }
            }
        }

        /**
         * ZOOM pairs CENTER_CROP with the zoom-out icon. Every other mode pairs CENTER_INSIDE with
         * the zoom-in icon. The player view gets the same mode when it exists.
         */
        fun applyScaleMode(scale: ScaleMode) {
            val (scaleType, icon) = when (scale) {
                ScaleMode.ZOOM -> ImageView.ScaleType.CENTER_CROP to R.drawable.ic_zoom_out_24
                else -> ImageView.ScaleType.CENTER_INSIDE to R.drawable.ic_zoom_in_24
            }
            binding.preview.scaleType = scaleType
            binding.scaleButton.setImageDrawable(AppCompatResources.getDrawable(binding.root.context, icon))
            playerView?.setResizeMode(scale)
        }

        /**
         * Scales about the view's centre to 1.5x when selected or 0.5x otherwise over 100 ms, then
         * reverses once, so the view ends at its normal size after 200 ms.
         */
        private fun animateTap(targetView: View, selected: Boolean) {
            targetView.clearAnimation()
            val scaleAnimation = ScaleAnimation(
                1f, if (selected) 1.5f else 0.5f,
                1f, if (selected) 1.5f else 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
            with(scaleAnimation) {
                repeatMode = Animation.REVERSE
                repeatCount = 1
                duration = 100L
            }
            targetView.startAnimation(scaleAnimation)
        }

        override fun getPlayerHandle(): PlayerHandle? = player

        /**
         * The scale mode is applied again as soon as the surface exists, so a new player matches
         * the tape's current mode.
         */
        override fun onVideoPlayerCreated(playerView: VideoPlayerView) {
            this.playerView = playerView
            applyScaleMode(callback.getScaleMode())
        }

        /**
         * The arguments are ignored, and everything comes from the player and the chunk offset.
         * Example: offset 30000, getDuration() 45000 gives startPoint 15000. getPosition() 90000
         * gives endPoint 60000, and videoDuration 40 caps it at 40000. percentOfRange then gets
         * 15000 and 40000.
         */
        override fun onProgress(position: Long, duration: Long) {
            val chunkOffset = getChunkOffset()
            val startPoint = player?.getDuration().longOrZero() - chunkOffset
            var endPoint = player?.getPosition().longOrZero() - chunkOffset
            if (videoDuration != 0L) {
                endPoint = minOf(secondsToMillis(videoDuration), endPoint)
            }
            val progressEnd = endPoint.coerceAtLeast(0L)

            val progressPercent = if (progressEnd != 0L) {
                percentOfRange(startPoint.coerceAtLeast(0).coerceAtMost(progressEnd), progressEnd).toInt()
            } else 0
            // Jump back to the chunk start once playback runs outside the clip
            if (startPoint < 0 || startPoint > endPoint && (videoDuration != 0L || chunkOffset != 0L)) {
                // && binds before ||, so a negative startPoint alone is enough to get here.
                // Otherwise startPoint must pass endPoint, and a duration or an offset must be
                // set. The clip is reported as completed before the seek to the offset in chapter
                // 0.
                reportWatchProgress(true)
                player?.seekToChapter(0, getChunkOffset())
            }

            binding.progressWatchKinom.progress = progressPercent

            // The first positive startPoint after attach counts as the start of playback.
            if (startPoint > 0 && !started) {
                onPlaybackStarted()
                started = true
            }
        }

        /**
         * With no player held yet, the new handle gets a selection handler. Selecting the row
         * unmutes it and hides the progress bar, and deselecting mutes it, which togglePlayButton
         * then reads as paused. With a player already held, that player's selection handler is
         * cleared instead.
         */
        override fun onPlayerAttached(player: PlayerHandle?) {
            player?.let { playerHandle ->
                if (this.player == null) {
                    playerHandle.onSelectionChanged = { selected ->
                        if (selected) playerHandle.unmute() else playerHandle.mute()
                        binding.progressWatchKinom.isVisible = !selected
                    }
                    playerHandle.clear()
                    playerHandle.removeObserver(this)
                } else this.player?.onSelectionChanged = null
            }

            super.onPlayerAttached(player)
        }

        /**
         * onRefresh is cleared before super.onDetach() and set again after it, so the player has
         * no refresh handler while super runs. Once set, a refresh reports the clip as completed
         * and seeks back to the offset.
         */
        override fun onDetach() {
            started = false
            player?.onRefresh = null
            super.onDetach()
            player?.onRefresh = {
                reportWatchProgress(true)
                player?.seekToChapter(0, getChunkOffset())
            }

            callback.onItemRecycled(getKinomItem())
        }

        /**
         * Progress is reported as not completed, and the scale mode is reset before the base class
         * releases the row.
         */
        override fun onRecycled() {
            binding.buttonPlay.isVisible = false
            reportWatchProgress(false)
            applyScaleMode(callback.getScaleMode())
            super.onRecycled()
        }
    }


    override fun isForViewType(items: List<Any?>, indexInList: Int) = items[indexInList] is KinomsListItem

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseListHolder<TapeItem, KinomsTapeItemBinding> {

        val binding = inflateBinding(inflater, parent)
        return KinomsTapeViewHolder(binding, analytics, callback)
    }

    override fun bindItem(item: TapeItem, position: Int, holder: BaseListHolder<TapeItem, KinomsTapeItemBinding>) {
        // Throws IllegalArgumentException when the item is not a KinomsListItem.
        val kinomsItem = requireNotNull(item as? KinomsListItem)
        val kinom = kinomsItem.videoMoment

        with(holder.getBinding()) {
            imageLoader.loadImage(preview, kinom.preview.toPreviewUrl(), listener = PreviewImageLoader(this))
            imageLoader.loadPoster(buttonMoviePoster, kinom.poster.toPosterUrl(), true, KinomsPosterLoader(this))

            movieTitleButton.text = kinom.contentTitle

            // The icon and tint follow contentInUserCollection: linkColor when selected,
            // lightPinkColor when not. The like button below uses the same rule with isLike.
            with(buttonMyCollectionKinom) {
                val inCollection = kinom.contentInUserCollection
                setImageResource(
                    if (inCollection) R.drawable.ic_video_moment_my_collection_selected
                    else R.drawable.ic_video_moment_my_collection_unselected
                )
                tintDrawable(
                    if (inCollection) R.attr.linkColor else R.attr.lightPinkColor
                )
            }

            with(buttonLikeKinom) {
                val likeKinom = kinom.isLike
                setImageResource(
                    if (likeKinom) R.drawable.ic_like_selected
                    else R.drawable.ic_like_unselected
                )
                tintDrawable(
                    if (likeKinom) R.attr.linkColor else R.attr.lightPinkColor
                )
            }

            watchMovieButton.text = buttonWatchMovieText
            // The loading state comes from the item, so a rebind shows the spinner only for the
            // row that has isProgressWatchButton set.
            watchMovieButton.setLoading(kinomsItem.isProgressWatchButton)
            buttonLikeKinom.isVisible = showLikeButton
            buttonMyCollectionKinom.isVisible = showMyCollectionButton
            buttonShareKinom.isVisible = showShareButton
        }
        bindVideoPlayback(
            holder = holder,
            videoUrl = kinom.video,
            videoDuration = kinom.duration,
            chunkOffset = kinom.chunkOffset,
            contentTitle = kinom.title
        )
        (holder as KinomsTapeViewHolder).applyScaleMode(callback.getScaleMode())
    }

    // After the normal bind, the debug info takes the next row's video URL. Nothing is set when
    // this is the last row or the next row is not a KinomsListItem.
    override fun bindWithPayloads(
        items: List<Any?>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.bindWithPayloads(items, position, holder, payloads)
        (items.getOrNull(position + 1) as? KinomsListItem)?.videoMoment?.video?.let { video ->
            setDebugInfo(holder, video)
        }
    }

    // Sends the recycle to the holder's own onRecycled, which reports progress and resets the
    // button and scale.
    override fun onRecycled(holder: BaseListHolder<TapeItem, KinomsTapeItemBinding>) {
        (holder as BaseViewHolder<*, *>).onRecycled()
    }
}
