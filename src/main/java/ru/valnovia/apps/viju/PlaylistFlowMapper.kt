/*
 * Presents a flow of item lists as a flow of playlists. Collecting it collects the upstream
 * through a mapping collector, which wraps each emitted list in a Playlist.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.vellanix.apps.tv1000play.model.models.mainpage.Playlist

class PlaylistFlowMapper(
    private val upstream: Flow<List<Any>>,
    private val viewModel: KinomsTapeViewModel
) : Flow<Playlist> {

    override suspend fun collect(collector: FlowCollector<Playlist>) {
        upstream.collect(PlaylistMappingCollector(collector, viewModel))
    }

    class PlaylistMappingCollector(
        private val collector: FlowCollector<Playlist>,
        private val viewModel: KinomsTapeViewModel
    ) : FlowCollector<List<Any>> {
        override suspend fun emit(value: List<Any>) {
            // The title is read again on every emission, so a title change shows up in later
            // playlists.
            val playlistName = viewModel.params.title

            collector.emit(
                Playlist(name = playlistName, items = value)
            )
        }
    }
}
