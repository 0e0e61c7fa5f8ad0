package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import ru.vellanix.apps.tv1000play.model.models.player.StreamManifest

/**
 * The stream API of a mock build: no request is made, so no manifest comes.
 */
class MockStreamApi : StreamApi {
    override fun loadMovieManifest(idMovie: String): Flow<StreamManifest> = emptyFlow()

    override fun loadSerialManifest(idSerial: String): Flow<StreamManifest> = emptyFlow()
}
