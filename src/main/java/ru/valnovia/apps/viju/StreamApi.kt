package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import ru.vellanix.apps.tv1000play.model.models.player.StreamManifest

/**
 * Stream manifests of movies and serial episodes. StreamManifestRepository implements it over
 * StreamManifestApi; created by Retrofit (ServiceFactory2) its calls go to the same endpoints as
 * Flows (FlowCallAdapterFactory).
 */
interface StreamApi {

    @wd1("/api/v1/content/movies/{id}/stream_manifest")
    fun loadMovieManifest(@xv2("id") idMovie: String): Flow<StreamManifest>

    @wd1("/api/v1/content/episodes/{id}/stream_manifest")
    fun loadSerialManifest(@xv2("id") idSerial: String): Flow<StreamManifest>

    /** The manifest of a title by its id, as the movie endpoint serves it. */
    @wd1("/api/v1/content/movies/{id}/stream_manifest")
    fun getStreamManifest(@xv2("id") id: String?): Flow<StreamManifest> = loadMovieManifest(id.orEmpty())
}
