/*
 * Pairs a view holder with an offset, a distance and a debug string.
 */
package ru.valnovia.apps.viju

data class Playback(val holder: BaseViewHolder<*, *>, val offset: Float, val distance: Double, val debugInfo: String)
