/*
 * A cold flow that maps each upstream StreamManifest to a StreamManifest2, copying hls, sprite and
 * every subtitle link into SubtitleLink2. Each collect starts a new upstream collection.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.vellanix.apps.tv1000play.model.models.player.StreamManifest
import ru.vellanix.apps.tv1000play.model.models.player.SubtitleLink

class StreamManifestFlow(val upstream: Flow<StreamManifest>) : Flow<StreamManifest2> {
    override suspend fun collect(collector: FlowCollector<StreamManifest2>) =
        upstream.collect { manifest -> collector.emit(StreamManifest2(manifest.hls, manifest.sprite, manifest.subs.map { sub: SubtitleLink ->
            SubtitleLink2(sub.language, sub.url)
        })) }
}
