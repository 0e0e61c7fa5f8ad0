/*
 * Wraps a stream manifest and a nullable watching item in a FullScreenVideoPlayerCombine.
 */
package ru.valnovia.apps.viju

class ManifestAndWatchingCombiner {
    suspend operator fun invoke(
        stream: StreamManifest2,
        watchingItem: UiWatchingItem?
    ) = FullScreenVideoPlayerCombine(stream, watchingItem)
}
