package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import ru.vellanix.apps.tv1000play.model.models.player.StreamManifest
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Stream manifests of movies and serial episodes. StreamManifestRepository implements it over
 * StreamManifestApi2; created by Retrofit (ServiceFactory2) its calls go to the movie and episode
 * manifest endpoints as Flows (FlowCallAdapterFactory).
 */
interface StreamApi {

    @GET("/api/v1/content/movies/{id}/stream_manifest")
    fun loadMovieManifest(@Path("id") idMovie: String): Flow<StreamManifest>

    @GET("/api/v1/content/episodes/{id}/stream_manifest")
    fun loadSerialManifest(@Path("id") idSerial: String): Flow<StreamManifest>

    /** The manifest of a title by its id, as the movie endpoint serves it. */
    @GET("/api/v1/content/movies/{id}/stream_manifest")
    fun getStreamManifest(@Path("id") id: String?): Flow<StreamManifest> = loadMovieManifest(id.orEmpty())
}
