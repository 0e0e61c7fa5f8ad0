/*
 * Contract for attaching to content, detaching, and reporting named playback events with an
 * autoplay flag.
 */
package ru.valnovia.apps.viju

interface PlaybackCallbacks {

    fun attach(content: ContentDetails)

    fun detach()

    fun report(
        eventName: String,
        eventType: String,
        autoPlay: Boolean
    )
}
