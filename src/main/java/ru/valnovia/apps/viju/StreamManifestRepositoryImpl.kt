/*
 * Fetches the stream manifest for an id, which may be null, and runs the upstream work on the io
 * context.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import ru.vellanix.apps.tv1000play.model.models.player.StreamManifest

class StreamManifestRepositoryImpl(val streamApi: StreamApi, val configProvider: ConfigProvider) : StreamRepository {

    override fun getStreamManifest(id: String?): Flow<StreamManifest> {
        return FlowUtils.flowOn(this.streamApi.getStreamManifest(id), this.configProvider.io())
    }
}
