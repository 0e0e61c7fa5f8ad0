/*
 * Produces a copy of the player state that keeps its manifest and watching item and takes its next
 * item from the serial's player item.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.content.Serial

class LoadNetworkDataCombiner(private val state: FullScreenVideoPlayerCombine, private val serial: Serial) {

    fun combine(): FullScreenVideoPlayerCombine {
        val nextItem = serial.toPlayerItem()
        return state.copy(streamManifest = state.streamManifest, watchingItem = state.watchingItem, nextItem = nextItem)
    }
}
