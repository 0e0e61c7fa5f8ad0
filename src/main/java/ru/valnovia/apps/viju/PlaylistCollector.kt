/*
 * Collector that turns each emitted value into a Playlist titled from the view model's
 * params.title and passes it downstream; PlaylistFlow wraps each downstream collector in one.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.FlowCollector
import ru.valnovia.apps.viju.KinomsTapeViewModel as Navigator
import ru.vellanix.apps.tv1000play.model.models.videomoment.VideoMoment as MediaItem
import ru.vellanix.apps.tv1000play.model.models.mainpage.Playlist

class PlaylistCollector(
    private val collector: FlowCollector<Playlist>,
    private val viewModel: Navigator
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        collector.emit(
            Playlist(
                title = viewModel.params.title,
                videoMoments = value as List<MediaItem>
            )
        )
    }

}
