package ru.valnovia.apps.viju

/*
 * The main page's video moment callbacks under the names the row callbacks call them by. Each
 * hands on to the MainViewModel method that does that work.
 */

/** A click on a moment: reports it and opens the moment in its playlist (see onOpenDetails). */
fun MainViewModel.videoMomentAction(videoMoment: UiVideoMoment) = onOpenDetails(videoMoment)

/** A moment started playing in a row: reports it (see onSubscribe). */
fun MainViewModel.playedVideoMoment(videoMoment: UiVideoMoment) = onSubscribe(videoMoment)

/** A moment stopped playing after [position] ms: reports how long it played (see onPlayTrailer). */
fun MainViewModel.endPlayedVideoMoment(videoMoment: UiVideoMoment, position: Long) = onPlayTrailer(videoMoment, position)

/** Moment click of the inner moments list. */
typealias InnerMomentActionFunction = VideoMomentActionFunction

/** End-of-play callback of the inner moments list. */
typealias LikeActionFunction = VideoMomentEndFunction
