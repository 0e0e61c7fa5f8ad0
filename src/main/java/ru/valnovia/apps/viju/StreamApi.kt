package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import ru.vellanix.apps.tv1000play.model.models.player.StreamManifest

/**
 * Stream manifests of movies and serials (StreamManifestRepository implements it over
 * StreamManifestApi2).
 */
interface StreamApi {

    fun loadMovieManifest(idMovie: String): Flow<StreamManifest>

    fun loadSerialManifest(idSerial: String): Flow<StreamManifest>

    /** The manifest of a title by its id, as the movie endpoint serves it. */
    fun getStreamManifest(id: String?): Flow<StreamManifest> = loadMovieManifest(id.orEmpty())
}
