package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import ru.vellanix.apps.tv1000play.model.models.player.StreamManifest

/**
 * The stream manifest of a serial episode, from the episode endpoint of [api], loaded on the
 * background dispatcher.
 */
class EpisodeStreamManifestProvider(
    private val api: StreamApi,
    private val dispatchers: ConfigProvider,
) : StreamManifestProvider {
    override fun getStreamManifest(streamId: String): Flow<StreamManifest> =
        api.loadSerialManifest(streamId).flowOn(dispatchers.background())
}
