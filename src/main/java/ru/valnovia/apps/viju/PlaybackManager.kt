package ru.valnovia.apps.viju

/**
 * Pauses and resumes the tape's playback: the player of the tape's component.
 */
class PlaybackManager(private val player: PlayerHandle) {
    fun resume() = player.play()

    fun pause() = player.pause()
}
