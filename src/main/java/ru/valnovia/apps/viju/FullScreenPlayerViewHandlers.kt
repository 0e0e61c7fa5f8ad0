package ru.valnovia.apps.viju

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.google.android.exoplayer2.ui.TimeBar
import ru.vellanix.apps.tv1000play.core.videoplayer.api.VideoPlayerView
import ru.vellanix.apps.tv1000play.feature.mobile.videoplayer.fullscreen.ui.widget.TimeView

/*
 * The callbacks FullScreenVideoPlayerFragment hands to its views, its player and its view model's
 * flows. Views the fragment keeps private are looked up in its view by their layout ids.
 */

/**
 * Told by the player view when its controller shows or hides. Once the controller hides, the
 * system bars (which a tap on the screen may have brought back) are hidden again.
 */
class ControllerVisibilityListener(private val fragment: FullScreenVideoPlayerFragment) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        val activity = fragment.activity ?: return
        if (!visible) {
            setSystemBarsVisible(activity, false)
        }
    }
}

/**
 * Shows the time of the scrubbed position above the preview frame.
 */
class PreviewScrubListener(private val fragment: FullScreenVideoPlayerFragment) : TimeBar.OnScrubListener {
    override fun onScrubStart(timeBar: TimeBar, position: Long) = showTime(position)

    override fun onScrubMove(timeBar: TimeBar, position: Long) = showTime(position)

    override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) = Unit

    private fun showTime(position: Long) {
        val previewTime = fragment.view?.findViewById<TimeView>(R.id.preview_time) ?: return
        previewTime.divider = ""
        previewTime.fullTime = ""
        previewTime.currentTime = fragment.viewModel.formatTime(position)
    }
}

/**
 * Names the video tracks of the quality menu by their picture height ("720p").
 */
class PlayerVideoListener : PrimaryNameProvider {
    override fun getName(format: com.google.android.exoplayer2.Format): String? =
        if (format.height != com.google.android.exoplayer2.Format.NO_VALUE) "${format.height}p" else null
}

/**
 * Adds nothing after a track's main name.
 */
class EmptyAdapterCallback : SecondaryNameProvider {
    override fun getName(format: com.google.android.exoplayer2.Format): String? = null
}

/** The main part of the track names (see [AppTrackNameProvider]). */
fun PlayerHandle.setVideoListener(provider: PrimaryNameProvider?) {
    listener = provider
}

/** The part of the track names added after the main one. */
fun PlayerHandle.setAdapterCallback(provider: SecondaryNameProvider?) {
    secondaryListener = provider
}

/**
 * The track name used when there is no main part: the stream's own label (else its language),
 * passed through [formatter].
 */
fun PlayerHandle.setListener(formatter: TextFormatter?) {
    fallbackListener = formatter?.let {
        object : FallbackNameProvider {
            override fun getName(format: com.google.android.exoplayer2.Format): String? {
                val text = format.label ?: format.language ?: return null
                return formatter.format(text, 0, text.length)?.takeIf { name -> name.isNotBlank() }
            }
        }
    }
}

/**
 * A playback error puts the screen into its error state.
 */
class SetSelectionHandler(private val viewModel: VideoPlayerViewModel) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        viewModel.onPlaybackError()
    }
}

/**
 * The play button: the player plays on (it reports the new play flag through [SetMuteHandler]).
 */
class PlayClickListener(private val fragment: FullScreenVideoPlayerFragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.viewModel.videoPlayer.play()
}

/**
 * Passes the player's play/pause flag to the view model.
 */
class SetMuteHandler(private val viewModel: VideoPlayerViewModel) : (Boolean) -> Unit {
    override fun invoke(playWhenReady: Boolean) {
        viewModel.onPlayingChanged(playWhenReady)
    }
}

/**
 * Shows the error dialog when the screen enters its error state (once: a dialog already shown is
 * kept). Loading is shown by [LoadingVisibilityHandler].
 */
class PlayerStateHandler(private val fragment: FullScreenVideoPlayerFragment) : (PlayerScreenState) -> Unit {
    override fun invoke(state: PlayerScreenState) {
        if (state !is PlayerScreenState.Error) return
        val manager = fragment.childFragmentManager
        if (manager.findFragmentByTag(ERROR_DIALOG_TAG) != null) return
        FullScreenErrorDialog().apply {
            arguments = bundleOf("msg_argument_key" to fragment.getString(R.string.full_screen_video_player__error_something_wrong))
        }.show(manager, ERROR_DIALOG_TAG)
    }

    private companion object {
        const val ERROR_DIALOG_TAG = "FullScreenErrorDialog"
    }
}

/**
 * Shows or hides the player's controller as the view model asks.
 */
class ControlsVisibilityHandler(private val fragment: FullScreenVideoPlayerFragment) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        fragment.view?.findViewById<VideoPlayerView>(R.id.full_screen_videoplayer)?.setVisibleController(visible)
    }
}

/**
 * Plays the video quality chosen in the quality menu: the first item's track, where no track
 * stands for the automatic quality.
 */
class QualityUpdateHandler(private val fragment: FullScreenVideoPlayerFragment) : (List<PlayerMenuItem>) -> Unit {
    override fun invoke(items: List<PlayerMenuItem>) {
        val item = items.firstOrNull() ?: return
        fragment.viewModel.videoPlayer.selectVideoTrack(item.track)
    }
}

/**
 * Colours the live dot of the time-shift player (near the live edge or not).
 */
class SpeedIndexHandler(private val fragment: FullScreenVideoPlayerFragment) : (Int) -> Unit {
    override fun invoke(color: Int) {
        fragment.view?.findViewById<View>(R.id.online_dot)?.backgroundTintList = ColorStateList.valueOf(color)
    }
}

/**
 * Shows the progress indicator while loading.
 */
class LoadingVisibilityHandler(private val fragment: FullScreenVideoPlayerFragment) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        fragment.view?.findViewById<View>(R.id.progress)?.visibility = if (loading) View.VISIBLE else View.GONE
    }
}

/**
 * Reads the items a menu (MenuListDialogFragment) sent back and hands them to [handler], as long as
 * [fragment] still has its view. An empty result (the main menu sends one when it closes) reads as
 * an empty list.
 */
class MenuResultListener(
    private val handler: (List<PlayerMenuItem>) -> Unit,
    private val fragment: FullScreenVideoPlayerFragment,
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        if (fragment.view == null) return
        @Suppress("DEPRECATION")
        val items = result.getParcelableArrayList<PlayerMenuItem>(MENU_RESULT_KEY).orEmpty()
        handler(items)
    }

    private companion object {
        /** The key MenuListDialogFragment.sendMenuResult puts the list under. */
        const val MENU_RESULT_KEY = "request_key"
    }
}

/**
 * The quality chosen in the quality menu goes to the view model, which plays it.
 */
class VideoQualitiesResultHandler(private val fragment: FullScreenVideoPlayerFragment) : (List<PlayerMenuItem>) -> Unit {
    override fun invoke(items: List<PlayerMenuItem>) {
        if (items.isEmpty()) return
        fragment.viewModel.selectVideoQuality(items)
    }
}

/**
 * Plays the audio track chosen in the audio menu.
 */
class AudiosResultHandler(private val fragment: FullScreenVideoPlayerFragment) : (List<PlayerMenuItem>) -> Unit {
    override fun invoke(items: List<PlayerMenuItem>) {
        val item = items.firstOrNull() ?: return
        fragment.viewModel.videoPlayer.selectAudioTrack(item.track)
    }
}
