/*
 * Flow that maps an untyped upstream into Playlists: collecting it collects the upstream, routing
 * every value through a PlaylistCollector bound to the view model.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valnovia.apps.viju.KinomsTapeViewModel as Navigator
import ru.vellanix.apps.tv1000play.model.models.mainpage.Playlist

class PlaylistFlow(
    private val upstream: Flow<*>,
    private val viewModel: Navigator
) : Flow<Playlist> {

    override suspend fun collect(collector: FlowCollector<Playlist>) {
        upstream.collect(PlaylistCollector(collector, viewModel))
    }

}
