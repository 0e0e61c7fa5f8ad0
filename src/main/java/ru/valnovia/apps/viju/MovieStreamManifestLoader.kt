package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import ru.vellanix.apps.tv1000play.model.models.player.StreamManifest

/**
 * The stream manifest of a movie, from the movie endpoint of [api], loaded on the background
 * dispatcher.
 */
class MovieStreamManifestLoader(
    private val api: StreamApi,
    private val dispatchers: ConfigProvider,
) : StreamManifestLoader {
    override fun loadStreamManifest(videoId: String): SuspendingSource<StreamManifest> =
        api.loadMovieManifest(videoId).flowOn(dispatchers.background())
}
