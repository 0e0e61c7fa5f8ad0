package ru.valnovia.apps.viju

/**
 * Pauses and resumes the tape's playback: the player of the tape's component (the tape's factory
 * hands navBarController in here).
 */
class NavBarController(private val player: PlayerHandle) {
    fun resume() = player.play()

    fun pause() = player.pause()
}

typealias PlaybackManager = NavBarController
