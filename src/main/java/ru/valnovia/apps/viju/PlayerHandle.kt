package ru.valnovia.apps.viju

import android.os.Bundle
import android.view.View

/**
 * A video player that screens drive without knowing the engine behind it (ExoPlayerDelegate):
 * loading and playback, seeking, tracks and subtitles, state saving and the host's lifecycle.
 */
interface PlayerHandle {

    val playbackSpeed: Float

    /**
     * Position in milliseconds.
     */
    val position: Long

    fun getDuration(): Long

    fun isPlaying(): Boolean

    fun setMuted(muted: Boolean)

    fun attachView(view: View)

    fun detachView()

    fun load(url: String, playWhenReady: Boolean, useCache: Boolean)

    fun setSource(url: String)

    fun play()

    fun pause()

    fun stop()

    fun seekTo(position: Long)

    fun seekToChapter(chapterIndex: Int, position: Long)

    fun getSelectedAudioTrack(): MediaTrack?

    fun getSelectedVideoTrack(): LanguageTrack?

    fun getSelectedTextTrack(): MediaTrack?

    fun getAudioTracks(): List<MediaTrack>

    fun getVideoTracks(): List<LanguageTrack>

    fun getTextTracks(): List<MediaTrack>

    fun selectAudioTrack(item: MediaTrack?)

    fun selectVideoTrack(item: MediaTrack?)

    fun setSubtitlesEnabled(enabled: Boolean)

    fun setOnBufferingChanged(callback: ((Boolean) -> Unit))

    fun setOnEnded(callback: (() -> Unit))

    fun setOnReady(callback: (() -> Unit))

    fun setOnError(callback: ((Throwable) -> Unit))

    fun setOnPlayWhenReadyChanged(listener: ((Boolean) -> Unit))

    fun setRepeatMode(mode: RepeatMode)

    fun clearObservers()

    /**
     * The providers that name the tracks the player lists (see AppTrackNameProvider).
     */
    var listener: PrimaryNameProvider?

    var secondaryListener: SecondaryNameProvider?

    var fallbackListener: FallbackNameProvider?

    fun setVideoScalingMode(mode: VideoScalingMode)

    /**
     * Each addObserver call should be paired with removeObserver.
     */
    fun addObserver(callback: PlayerCallback)

    fun removeObserver(callback: PlayerCallback)

    /**
     * The state to keep across the host's re-creation, read back by [restoreState].
     */
    fun getBundle(): Bundle

    fun restoreState(bundle: Bundle)

    fun onResume()

    fun onPause()

    fun onDestroy()
}
