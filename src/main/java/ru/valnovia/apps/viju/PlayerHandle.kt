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

    /**
     * The error callback. The screens set it as setOnError (KinomsTabView's member, for other
     * players the extension in PlayerHandleNames); a member of that name here would clash with
     * KinomsTabView's on the JVM.
     */
    fun setErrorCallback(callback: (Throwable?) -> Unit)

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
     * The state to keep across the host's re-creation, read back by [restoreBundle].
     */
    fun getBundle(): Bundle

    /**
     * Applies a state saved by [getBundle]; null (nothing saved) leaves the player as it is. The
     * screens call it restoreState (KinomsTabView's member, for other players the extension in
     * PlayerHandleNames); a member of that name here would clash with KinomsTabView's.
     */
    fun restoreBundle(bundle: Bundle?)

    fun onResume()

    fun onPause()

    fun onDestroy()
}
