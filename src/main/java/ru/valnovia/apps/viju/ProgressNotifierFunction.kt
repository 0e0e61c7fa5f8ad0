/*
 * Sends each player progress tick, position and duration, to every listener held by the delegate.
 */
package ru.valnovia.apps.viju

class ProgressNotifierFunction(private val delegate: ExoPlayerDelegate) : Function2<Long, Long, Unit> {

    override fun invoke(position: Long, duration: Long) {
        with(delegate) {
            listeners.forEach { listener ->
                listener.onProgress(position, duration)
            }
        }
    }
}
