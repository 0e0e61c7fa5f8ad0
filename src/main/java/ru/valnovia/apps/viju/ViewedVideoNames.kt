package ru.valnovia.apps.viju

import android.widget.TextView
import ru.vellanix.apps.tv1000play.feature.mobile.cardmovie.databinding.CardMovieFragmentLayoutBinding

/*
 * The card's progress line (UiViewedVideo) under the names ViewedVideoUpdater reads it with.
 */

/** Whether the progress line is shown. */
val UiViewedVideo.isShown: Boolean get() = visible

/** The time left, as the card writes it. */
val UiViewedVideo.details: String get() = textDuration

/** The length of the content being watched, in milliseconds. */
val UiViewedVideo.duration: Long get() = fullDuration

/** The position reached, in milliseconds. */
val UiViewedVideo.position: Long get() = currentDuration

/** The text under the watched episode's name: the card's duration text. */
val CardMovieFragmentLayoutBinding.viewedVideoDetails: TextView get() = viewedVideoDuration
