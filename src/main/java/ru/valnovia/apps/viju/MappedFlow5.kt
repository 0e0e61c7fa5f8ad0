/*
 * Adapts a flow of Playlist values into a flow of PlaylistItem values, converting each upstream
 * emission with toPlaylistModel while it is being collected.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.vellanix.apps.tv1000play.model.models.mainpage.Playlist

class MappedFlow5(
    val upstream: Flow<Playlist>,
) : Flow<PlaylistItem>
{
    override suspend fun collect(collector: FlowCollector<PlaylistItem>)
    {
        upstream.collect(MappingCollector(collector))
    }

    class MappingCollector(
        val target: FlowCollector<PlaylistItem>,
    ) : FlowCollector<Playlist>
    {
        override suspend fun emit(value: Playlist)
        {
            // Each input yields exactly one output, in upstream order, with no buffering in
            // between.
            target.emit(value.toPlaylistModel())
        }
    }
}
