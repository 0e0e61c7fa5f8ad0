package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import ru.vellanix.apps.tv1000play.model.models.player.StreamManifest

/**
 * The stream manifest of a title by its id (StreamManifestRepositoryImpl). It is the player's
 * movie manifest loader: [loadStreamManifest] hands on to [getStreamManifest].
 */
interface StreamRepository : StreamManifestLoader {

    fun getStreamManifest(id: String?): Flow<StreamManifest>

    override fun loadStreamManifest(videoId: String): SuspendingSource<StreamManifest> = getStreamManifest(videoId)
}
