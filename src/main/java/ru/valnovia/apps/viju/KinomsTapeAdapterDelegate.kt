/*
 * Binds KinomsListItem entries to a tape row: it loads the preview and poster images, sets the
 * title, tints the like, dislike and collection buttons by the item's state and starts playback of
 * the moment's video. The nested view holder wires the click listeners, turns player progress into
 * the progress bar, restarts playback at the chunk offset when it runs out of the moment's bounds
 * and reports watched intervals to the callback. The callback supplies the scale mode and receives
 * recycle and progress events. bindItem casts the holder, so holders must come from
 * createViewHolder.
 */
package ru.valnovia.apps.viju

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import kotlin.math.max
import ru.vellanix.apps.tv1000play.core.videoplayer.api.VideoPlayerView
import ru.vellanix.apps.tv1000play.feature.mobile.kinomstape.databinding.KinomsTapeItemV2Binding
import ru.vellanix.apps.tv1000play.ui.designsystem.widget.VijuRoundedButtonView

class KinomsTapeAdapterDelegate(
    val imageLoader: ImageLoader,
    val resourcesProvider: ResourcesProvider,
    val analytic: Analytics,
    val callback: KinomsTapeCallback,
) : BaseBindingAdapter<ListItem, KinomsTapeItemV2Binding>(KinomsTapeItemV2Binding::class.java, DefaultBindingOptions) {

    /**
     * Claims a position only when its entry is a KinomsListItem.
     */
    override fun isForViewType(items: List<Any?>, position: Int): Boolean {
        return items[position] is KinomsListItem
    }

    override fun onBindViewHolder(items: List<ListItem>, position: Int, viewHolder: ListHolder<KinomsTapeItemV2Binding>, payloads: List<Any?>) {
        super.onBindViewHolder(items, position, viewHolder, payloads)
        // When the following entry is a KinomsListItem with a non-null video, that URL becomes
        // this holder's debug info.
        val nextItem = ListUtils.getItemOrNull(items, position + 1)
        var nextPositionVideo:String? = null
        if (nextItem != null) {
            val KinomsItem = nextItem as? KinomsListItem
            if (KinomsItem != null) {
                nextPositionVideo =  KinomsItem.videoMoment.video
            }
            if (nextPositionVideo != null) {
                viewHolder.setDebugInfo(nextPositionVideo)
            }
        }
    }

    override fun bindItem(item: ListItem, i: Int, listHolder: ListHolder<KinomsTapeItemV2Binding>) {
        // Throws IllegalArgumentException when the item is not a KinomsListItem.
        val videoMoment = requireNotNull(item as? KinomsListItem).videoMoment
        val binding = listHolder.binding
        imageLoader.load(binding.preview, truncateTo400Chars(videoMoment.preview), listener = TapeItemPreviewLoader(binding))
        imageLoader.loadPoster(binding.buttonMoviePoster, truncateTo200Chars(videoMoment.poster), true, listener = TapeItemPosterLoader(binding))
        binding.movieTitleText.text = videoMoment.contentTitle
        // Each button gets linkColor when its flag is set and lightPinkColor otherwise.
        applyButtonColor(binding.buttonDislikeKinom, videoMoment.isDislike)
        applyButtonColor(binding.buttonMyCollection, videoMoment.contentInUserCollection)
        applyButtonColor(binding.buttonLikeKinom, videoMoment.isLike)

        listHolder.bindVideoPlayback(
            url = videoMoment.video,
            duration = videoMoment.duration,
            chunkOffset =videoMoment.chunkOffset,
        )
        (listHolder as KinomsTapeViewHolder).applyScale(callback.getScale())
    }

    override fun onRecycled(holder: ListHolder<KinomsTapeItemV2Binding>) {
        (holder as BaseViewHolder<*, *>).reset()
    }

    override fun createViewHolder(li: LayoutInflater, parent: ViewGroup): KinomsTapeViewHolder {
        val binding = inflateBinding(li, parent)
        return KinomsTapeViewHolder(binding, analytic, callback)
    }

    fun applyButtonColor(imageView: VijuRoundedButtonView, isClicked: Boolean) {
        imageView.setRoundedImageIconColor(resourcesProvider.getColorFromAttr(if (isClicked)R.attr.linkColor else R.attr.lightPinkColor))
    }

    class KinomsTapeViewHolder(
        binding: KinomsTapeItemV2Binding,
        val analytic: Analytics,
        val callback: KinomsTapeCallback,
    ) : BaseViewHolder<ListItem, KinomsTapeItemV2Binding>(binding, contentView = binding.kinomsVideoplayerContainer, background = binding.preview),
        PlaybackListener {

        /**
         * Stays null until attachVideoPlayer runs; until then applyScale only changes the preview
         * image.
         */
        var videoPlayerView: VideoPlayerView? = null

        /**
         * Makes onStarted fire once per binding; unbind clears it.
         */
        var started = false

        /**
         * The plain click listeners take index codes 0 to 3, and the button listeners take 0 to 2
         * plus the binding.
         */
        init {
            binding.buttonMoviePoster.clipToOutline = true
            with(this.binding) {
                buttonMoviePoster.setOnClickListener(KinomsTapeClickListener(this@KinomsTapeViewHolder, 0))
                movieTitleText.setOnClickListener(KinomsTapeClickListener(this@KinomsTapeViewHolder, 1))
                clickContainer.setOnClickListener(KinomsTapeClickListener(this@KinomsTapeViewHolder, 2))
                buttonDislikeKinom.setOnClickListener(KinomsTapeButtonClickListener(this@KinomsTapeViewHolder, this, 0))
                buttonLikeKinom.setOnClickListener(KinomsTapeButtonClickListener(this@KinomsTapeViewHolder, this, 1))
                menuKinomButton.setOnClickListener(KinomsTapeClickListener(this@KinomsTapeViewHolder, 3))
                buttonMyCollection.setOnClickListener(KinomsTapeButtonClickListener(this@KinomsTapeViewHolder, this, 2))
            }
        }

        override fun getPlayerHandle(): PlayerHandle? = player

        val movie: KinomItem
            get() = (getItem() as KinomsListItem).videoMoment

        /**
         * The old refresh handler is dropped before super.unbind, and afterwards a new one reports
         * end progress and restarts the player from chunkOffset.
         */
        override fun unbind() {
            started = false
            player?.setOnRefresh(null)
            super.unbind()
            player?.setOnRefresh {
                reportProgress(true)
                player?.restart(0, chunkOffset)
            }
            callback.onItemRecycled(movie)
        }

        override fun attachVideoPlayer(videoPlayerView: VideoPlayerView) {
            this.videoPlayerView = videoPlayerView
            applyScale(callback.getScale())
        }

        override fun reset() {
            binding.buttonPlay.visibility = View.GONE
            reportProgress(false)
            applyScale(callback.getScale())
            super.reset()
        }

        /**
         * The interval is the player duration minus chunkOffset, clamped at zero: a duration of
         * 30000 with an offset of 5000 reports 25000, while no player or a non-positive result
         * reports nothing.
         */
        fun reportProgress(end: Boolean) {
            val duration = player?.getDuration()
            val interval = max(duration.longOrZero() - chunkOffset, 0L)
            if (interval > 0) {
                callback.onProgressChanged(movie, interval, end)
            }
        }

        /**
         * Both values are taken relative to chunkOffset, and distance is capped by
         * secondsToMillis(mediaTime) when mediaTime is non-zero. With an offset of 5000, a
         * duration of 20000 and a total of 65000, duration becomes 15000, distance becomes 60000,
         * and the bar shows percentOfRange(15000, 60000).
         */
        override fun onProgress(position: Long, mediaTime: Long) {
            val offset = chunkOffset
            val duration = player?.getDuration().longOrZero() - offset
            var distance = player?.getTotalDuration().longOrZero() - offset
            if (this.mediaTime != 0L) {
                distance = minOf(secondsToMillis(this.mediaTime), distance)
            }
            val range = if (distance < 0) 0L else distance
            val progress: Number = if (range != 0L) percentOfRange(if (duration < 0) 0L else if (duration > range) range else duration, range) else 0L
            // Playback left the moment's bounds: report it and seek back to the chunk offset
            if (duration < 0 || (duration > distance && (this.mediaTime != 0L || offset != 0L))) {
                reportProgress(true)
                player?.restart(0, chunkOffset)
            }
            binding.progressWatchKinom.progress = progress.toInt()
            // The first progress past the offset marks the moment as started.
            if (duration > 0 && !started) {
                onStarted()
                started = true
            }
        }

        fun applyScale(scale: ScaleMode) {
            // FillWidth crops the preview, and None or any other mode fits it inside the view.
            binding.preview.scaleType = when (scale) {
                ScaleMode.None -> ImageView.ScaleType.CENTER_INSIDE
                ScaleMode.FillWidth -> ImageView.ScaleType.CENTER_CROP
                else -> ImageView.ScaleType.CENTER_INSIDE
            }
            videoPlayerView?.setResizeMode(scale)
        }

        /**
         * The first non-null player gets a KinomsTapeProgressUpdater selection listener, is
         * cleared and stops observing this holder. When a player is already held, its selection
         * listener is removed instead. A null player goes straight to super.
         */
        override fun attachPlayer(player: PlayerHandle?) {
            if (player != null) {
                if (this.player == null) {
                    player.setOnSelectionChanged(KinomsTapeProgressUpdater(this))
                    player.clear()
                    player.removeObserver(this)
                } else {
                    this.player?.setOnSelectionChanged(null)
                }
            }
            super.attachPlayer(player)
        }

        /**
         * Any running icon animation is cancelled first. The icon then scales about its centre to
         * 1.5 or 0.5 over 100 ms and reverses once, so the whole animation takes 200 ms before
         * onAnimationEnd runs.
         */
        fun animateButton(button: VijuRoundedButtonView, isScale: Boolean, onAnimationEnd: (() -> Unit)? = null) {
            button.clearIconAnimation()
            val scale = if (isScale) 1.5f else .5f
            ScaleAnimation(1f, scale, 1f, scale, ScaleAnimation.RELATIVE_TO_SELF, .5f, ScaleAnimation.RELATIVE_TO_SELF, .5f).apply {
                repeatMode = Animation.REVERSE
                repeatCount = 1
                duration = 100
                if (onAnimationEnd != null) {
                    setAnimationListener(ButtonAnimationListener(onAnimationEnd))
                }
                button.startIconAnimation(this)
            }
        }
    }

    /**
     * Host hooks for the scale mode, progress and recycle events and the button actions on a
     * moment.
     */
    interface KinomsTapeCallback {

        fun getScale(): ScaleMode

        fun onProgressChanged(movie: KinomItem, interval: Long, end: Boolean)

        fun onItemRecycled(movie: KinomItem)

        fun onCollectionClick(movie: KinomItem)

        fun onLikeClick(movie: KinomItem)

        fun onDislikeClick(movie: KinomItem)

        fun onShareClick(movie: KinomItem)

        fun onRatingChanged(movie: KinomItem, rating: Int)
    }
}
