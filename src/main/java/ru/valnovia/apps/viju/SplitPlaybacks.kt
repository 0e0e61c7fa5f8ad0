/*
 * Holds an optional play playback and a list of stop playbacks.
 */
package ru.valnovia.apps.viju

internal data class SplitPlaybacks(val play: Playback?, val stop: List<Playback>)
