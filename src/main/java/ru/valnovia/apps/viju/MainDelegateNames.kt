package ru.valnovia.apps.viju

/*
 * Main page row delegates under the names MainFragment builds them with.
 */

/** The playlist row: image, title and number of moments of one playlist. */
typealias PlaylistDelegate = PlaylistAdapterDelegate

/** The continue-watching card, with its click and its "remove" action. */
typealias OfferDelegate = ContinueWatchingAdapter
