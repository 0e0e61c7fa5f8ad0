/*
 * Holds the full-screen player's manifest, watching item and serial; each defaults to null.
 */
package ru.valnovia.apps.viju

data class FullScreenVideoPlayerCombine(
    val streamManifest: StreamManifest2? = null,
    val watchingItem: UiWatchingItem? = null,
    val serial: UiSerial? = null,
)
