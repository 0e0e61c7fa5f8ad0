/*
 * Source of a stream's manifest by stream id, delivered as a Flow for the caller to collect.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import ru.vellanix.apps.tv1000play.model.models.player.StreamManifest

interface StreamManifestProvider {
    fun getStreamManifest(streamId: String): Flow<StreamManifest>
}
