/*
 * Renders video moment items in a list and plays a preview in each card. The delegate claims
 * positions holding UiVideoMoment, creates a VideoMomentViewHolder carrying the callbacks and
 * progress flag, and bindItem sets visibility from the coming-soon, editable and access flags,
 * loads the preview image and passes the video URL, start, duration and title to bindVideo. The
 * holder registers itself on an attached player, reports the unplayed remainder through
 * endPlayedCallback on detach, from the end action and when progress leaves the moment's range,
 * and calls playedCallback on release.
 */
package ru.valnovia.apps.viju

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import ru.vellanix.apps.tv1000play.core.videoplayer.api.VideoPlayerView
import ru.vellanix.apps.tv1000play.middleware.videomoment.databinding.VideomomentItemLayoutBinding

open class VideoMomentAdapterDelegate(
    val imageLoader: ImageLoader,
    val showTitle: Boolean = true,
    val menuEnabled: Boolean = false,
    val removeEnabled: Boolean = false,
    val progressVisible: Boolean = false,
    val clickAction: (UiVideoMoment) -> Unit = NoOpConsumer3.INSTANCE,
    val playedCallback: (UiVideoMoment) -> Unit = {},
    val endPlayedCallback: (UiVideoMoment, Long) -> Unit,
    val videoMomentMenuCallback: (UiVideoMoment) -> Unit = NoOpConsumer5.INSTANCE,
    val videoMomentRemoveCallback: (UiVideoMoment) -> Unit = NoOpConsumer6.INSTANCE
) : BaseBindingAdapter<BindableListItem, VideomomentItemLayoutBinding>(VideomomentItemLayoutBinding::class.java, DefaultBindingOptions.INSTANCE) {

    // Returns false for every item that is not a UiVideoMoment.
    override fun isForViewType(items: List<Any?>, position: Int): Boolean {
        return items[position] is UiVideoMoment
    }

    override fun bindItem(item: BindableListItem, position: Int, holder: BaseListHolder<BindableListItem, VideomomentItemLayoutBinding>) {
        // Both casts throw IllegalArgumentException on a wrong holder or item type;
        // createBindingViewHolder always yields a VideoMomentViewHolder.
        val videoMomentHolder = requireNotNull(holder as? VideoMomentViewHolder)
        val videoMoment = requireNotNull(item as? UiVideoMoment)
        with(videoMomentHolder.binding) {
            // A coming-soon moment is not clickable and shows its badge instead of the image and
            // menu.
            root.isEnabled = !videoMoment.isComingSoon
            progressMoment.isVisible = videoMomentHolder.progressVisible
            videoMomentComingSoon.isVisible = videoMoment.isComingSoon
            buttonVideoMomentMenu.isVisible = menuEnabled && videoMoment.isEditable && !videoMoment.isComingSoon
            // The image also stays hidden for holders flagged isFromUserCollection.
            imageVideoMoment.isVisible = !videoMoment.isComingSoon && !videoMomentHolder.isFromUserCollection
            imageVideoMoment.scaleType = ImageView.ScaleType.CENTER_CROP
            ItemBinder.loadImage(
                imageLoader = imageLoader,
                target = imageVideoMoment,
                image = videoMoment.image.toImageSource(),
                listener = VideoMomentImageListener(this)
            )
            titleVideoMoment.text = videoMoment.title
            titleMovie.text = videoMoment.movieTitle
            // Editable moments hide the movie title even when showTitle is true, while the size
            // limiter follows showTitle alone.
            titleMovie.isVisible = showTitle && !videoMoment.isEditable
            sizeLimiterTitleMovie.isVisible = showTitle
        }

        // Locked moments get a tint, an "unavailable" notice and optionally a remove button
        val accessState: AccessState = AccessState.Available
        // With accessState set to Available just above, isAvailable is true, the locked views are
        // hidden and bindVideo runs; Unlocked would count as available too.
        val isAvailable = accessState == AccessState.Available || accessState == AccessState.Unlocked
        with(videoMomentHolder.binding) {
            videoMomentLockedTint.isVisible = !isAvailable
            videoMomentLockedInfoContainer.isVisible = !isAvailable
            videoMomentLockedRemove.isVisible = !isAvailable && videoMoment.isRemovable && removeEnabled
            // A locked moment overrides the badge and menu visibility set in the first block, so
            // this block must run after it.
            if (!isAvailable) {
                videoMomentComingSoon.isVisible = false
                buttonVideoMomentMenu.isVisible = false
                videoMomentLockedText.text = root.context.getString(R.string.catalog__kinom_unavailable)
                videoMomentLockedIcon.setImageDrawable(s80.e(root.context, R.drawable.ic_locked))
            }
        }
        if (isAvailable) {
            bindVideo(
                videoMomentHolder,
                videoMoment.videoUrl,
                videoMoment.videoStart,
                videoMoment.videoDuration,
                videoMoment.title
            )
        }
    }

    override fun createBindingViewHolder(
        inflater: LayoutInflater,
        group: ViewGroup
    ): BaseListHolder<BindableListItem, VideomomentItemLayoutBinding> {
        return createViewHolder(inflater, group)
    }

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): VideoMomentViewHolder {
        val binding = inflateBinding(inflater, parent) as VideomomentItemLayoutBinding
        // progressVisible is copied onto the holder after construction, and bindItem reads it from
        // the holder.
        return VideoMomentViewHolder(
            binding = binding,
            clickAction = clickAction,
            playedCallback = playedCallback,
            endPlayedCallback = endPlayedCallback,
            videoMomentMenuCallback = videoMomentMenuCallback,
            videoMomentRemoveCallback = videoMomentRemoveCallback
        ).also { it.progressVisible = progressVisible }
    }

    class VideoMomentViewHolder(
        binding: VideomomentItemLayoutBinding,
        clickAction: (UiVideoMoment) -> Unit,
        val playedCallback: (UiVideoMoment) -> Unit,
        val endPlayedCallback: (UiVideoMoment, Long) -> Unit,
        val videoMomentMenuCallback: (UiVideoMoment) -> Unit,
        val videoMomentRemoveCallback: (UiVideoMoment) -> Unit
    ) : BaseViewHolder<BindableListItem, VideomomentItemLayoutBinding>(
        binding = binding,
        videoContainer = binding.videoContainerMoment,
        imagePreview = binding.imageVideoMoment,
        imagePreviewClickAction = ClickActionWrapper(clickAction)
    ), PlaybackListener {

        var progressVisible: Boolean = false

        init {
            // Clipping to the outline trims the zoomed player view and the overlays to each view's
            // outline shape.
            binding.videoContainerMoment.clipToOutline = true
            binding.imageVideoMoment.clipToOutline = true
            binding.videoMomentComingSoon.clipToOutline = true
            binding.videoMomentLockedTint.clipToOutline = true
            // The listeners read item at click time, so they report whichever moment is currently
            // bound.
            binding.buttonVideoMomentMenu.setOnClickListener { videoMomentMenuCallback(item as UiVideoMoment) }
            binding.videoMomentLockedRemove.setOnClickListener { videoMomentRemoveCallback(item as UiVideoMoment) }
        }

        override val currentPlayer: PlayerHandle?
            get() = player

        override fun configurePlayerView(view: VideoPlayerView) {
            with(view) {
                // Zoom mode plus an equal scale on both axes enlarges the video past the
                // container, which the clipping set in init trims; buffering is never shown.
                resizeMode = ScaleMode.RESIZE_MODE_ZOOM
                scaleX = 1.85f
                scaleY = 1.85f
                showBuffering = BufferingIndicatorMode.SHOW_BUFFERING_NEVER
            }
        }

        override fun attachPlayer(player: PlayerHandle?) {
            if (player != null) {
                // Listeners are registered on each newly attached player. A previously held
                // player has its state listener cleared first.
                if (this.player !== player) {
                    this.player?.setStateListener(null)
                    player.setStateListener(VideoMomentStateListener(this))
                    player.resetState()
                    player.addPlaybackListener(this)
                }
            }
            // The base call runs for a null player too.
            return super.attachPlayer(player)
        }

        override fun onDetach() {
            with(binding) {
                // The remainder is reported before the end action is cleared and the base onDetach
                // runs.
                progressMoment.animateVisibility(false)
            }
            reportEndPlayed()
            player?.setOnPlaybackEndAction(null)
            return super.onDetach()
        }

        override fun onRelease() {
            // Any previous end action is cleared before the base release and a fresh one is
            // installed afterwards; when it fires it reports the remainder and calls y with 0 and
            // the current position.
            playedCallback(item as UiVideoMoment)
            player?.setOnPlaybackEndAction(null)
            super.onRelease()
            player?.setOnPlaybackEndAction {
                reportEndPlayed()
                player?.y(0, currentPosition)
            }
        }

        fun reportEndPlayed() {
            // Remainder is P minus currentPosition, with a missing player read as zero and
            // negatives clamped; e.g. 30000 and 12000 give 18000, while a position past P gives 0
            // and nothing is reported.
            val duration = LongUtils.orZero(player?.P())
            val position = duration - currentPosition
            val endDuration = Math.max(position, 0L)

            if (endDuration > 0)
                endPlayedCallback(item as UiVideoMoment, endDuration)
        }

        // Restarts the moment once playback leaves its bounds
        override fun onProgress(progressMs: Long, durationMs: Long) {
            // remainingDuration is P minus position and endDurationLimit is W minus position; a
            // zero momentDuration uses that limit alone, otherwise the smaller of it and the
            // moment length in milliseconds.
            val position = currentPosition
            val duration = LongUtils.orZero(player?.P())
            val remainingDuration = duration - position
            val progressDuration = LongUtils.orZero(player?.W())
            val endDurationLimit = progressDuration - position
            val shouldStopPlayback = if (momentDuration == 0L) {
                endDurationLimit
            } else {
                Math.min(DurationUtils.toMillis(momentDuration), endDurationLimit)
            }
            // Playback continues while the remainder is non-negative and within the limit, or at
            // position 0 for a moment without length. Example: P 60000, W 40000, position 10000
            // and a 20000 ms moment give remaining 50000 against limit 20000, so it reports and
            // calls y.
            if (remainingDuration >= 0 && (remainingDuration <= shouldStopPlayback || momentDuration == 0L && position == 0L))
                return

            reportEndPlayed()
            player?.y(0, currentPosition)
        }
    }
}
