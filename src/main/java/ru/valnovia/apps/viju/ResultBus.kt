package ru.valnovia.apps.viju

/**
 * Where the full-screen player sends its result (the watching item to keep or clear) when it
 * closes: the result goes to the screen that opened the player, through the screen's router.
 */
typealias ResultBus = EventSink

/** Leaves the player, handing the result to the screen that opened it (the router's back with result). */
class PlayerResultBus(private val router: VideoListView) : ResultBus {
    override fun send(command: android.os.Bundle?) = router.saveState(command)
}
