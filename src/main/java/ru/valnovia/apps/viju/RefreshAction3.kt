/*
 * Reports the holder's movie, read when the action is invoked, to its callback through
 * onMovieSelected.
 */
package ru.valnovia.apps.viju

class RefreshAction3 : () -> Unit {

    val parent: KinomsTapeAdapter.KinomsTapeViewHolder

    constructor(parent: KinomsTapeAdapter.KinomsTapeViewHolder) {
        this.parent = parent
    }

    override fun invoke() {
        val external = parent
        val movie = external.getMovie()
        external.callback.onMovieSelected(movie)
    }
}
