/*
 * Declares requests that fetch the stream manifest of a movie or an episode, with the id
 * substituted into the path.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.player.StreamManifest

interface StreamManifestApi {

    @Endpoint("/api/v1/content/movies/{id}/stream_manifest")
    suspend fun getMovieStreamManifest(@PathParam("id") id: String): StreamManifest

    @Endpoint("/api/v1/content/episodes/{id}/stream_manifest")
    suspend fun getEpisodeStreamManifest(@PathParam("id") id: String): StreamManifest
}
