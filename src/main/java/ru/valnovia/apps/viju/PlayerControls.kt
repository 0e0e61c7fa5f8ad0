package ru.valnovia.apps.viju

/**
 * The player as the full-screen player's view model and its helpers drive it: the same player as
 * [PlayerHandle] (ExoPlayerDelegate), with the names those callers read. Java callers see it as a
 * class, so it is an interface rather than an alias.
 */
interface PlayerControls : PlayerHandle {

    /**
     * Starts [streamUri]; playback begins once ready when [playWhenReady]. The third flag is the
     * player's useCache: the view model sets it for movies and serials, not for live TV.
     */
    fun play(streamUri: String, playWhenReady: Boolean, automaticallyShowDebugInfo: Boolean) =
        load(streamUri, playWhenReady, automaticallyShowDebugInfo)

    /**
     * Stops delivering progress to [listener].
     */
    fun removeListener(listener: PlaybackListener) = removeObserver(listener)

    /** The video track played now (the quality menu's checked item). */
    fun getCurrentItem(): MediaTrack? = getSelectedVideoTrack()

    /** The video tracks, one per quality. */
    fun getPlaylist(): List<MediaTrack> = getVideoTracks()

    fun getCurrentAudioTrack(): MediaTrack? = getSelectedAudioTrack()

    fun getSubtitleTracks(): List<MediaTrack> = getTextTracks()

    fun getCurrentSubtitleTrack(): MediaTrack? = getSelectedTextTrack()

    /** Releases the player for good when the screen closes. */
    fun release3() = onDestroy()

    /** Plays at [speed] times the regular speed (1.0). */
    fun setPlaybackSpeed(speed: Float)
}

/**
 * Duration of the loaded stream in milliseconds.
 */
val PlayerHandle.duration: Long
    get() = getDuration()

/**
 * Position in milliseconds.
 */
val PlayerHandle.currentPosition: Long
    get() = position

fun PlayerHandle.currentPosition(): Long = position
