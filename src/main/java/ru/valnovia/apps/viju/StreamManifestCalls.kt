package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ru.vellanix.apps.tv1000play.model.models.player.StreamManifest

/**
 * StreamManifestApi's endpoints as flows, under the names StreamManifestRepository calls: the
 * movie manifest, and the episode manifest that serial playback uses.
 */

fun StreamManifestApi.getStreamManifest(id: String): Flow<StreamManifest> = flow {
    emit(getMovieStreamManifest(id))
}

fun StreamManifestApi.getLiveStreamManifest(id: String): Flow<StreamManifest> = flow {
    emit(getEpisodeStreamManifest(id))
}
