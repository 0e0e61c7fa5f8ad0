/*
 * Implements StreamApi by delegating: movie ids go to getStreamManifest, serial ids to
 * getLiveStreamManifest.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.player.StreamManifest
import kotlinx.coroutines.flow.Flow

class StreamManifestRepository(
    private val source: StreamManifestApi2
) : StreamApi {

    override fun loadMovieManifest(idMovie: String): Flow<StreamManifest> = source.getStreamManifest(idMovie)

    override fun loadSerialManifest(idSerial: String): Flow<StreamManifest> = source.getLiveStreamManifest(idSerial)
}
