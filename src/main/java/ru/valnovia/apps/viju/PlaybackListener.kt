package ru.valnovia.apps.viju

/**
 * Receives the playback progress of a player it observes.
 */
interface PlaybackListener {
    /**
     * The current position and the duration, in milliseconds.
     */
    fun onProgress(position: Long, duration: Long)
}
