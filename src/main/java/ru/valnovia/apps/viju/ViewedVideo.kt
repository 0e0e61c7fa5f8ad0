/*
 * Holds display data for a viewed video: visibility, name, durations and duration text.
 */
package ru.valnovia.apps.viju

data class UiViewedVideo(
    val visible: Boolean,
    val name: String,
    val currentDuration: Long,
    val fullDuration: Long,
    val textDuration: String,
)
