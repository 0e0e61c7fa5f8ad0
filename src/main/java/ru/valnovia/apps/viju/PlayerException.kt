package ru.valnovia.apps.viju

/**
 * A playback failure reported by the player to its screen, with the engine's error as [cause].
 */
class PlayerException(message: String, cause: Throwable?) : Exception(message, cause)
