/*
 * Contract for loading the stream manifest of a video id as a suspending source.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.player.StreamManifest

interface StreamManifestLoader {
    fun loadStreamManifest(videoId: String): SuspendingSource<StreamManifest>
}
