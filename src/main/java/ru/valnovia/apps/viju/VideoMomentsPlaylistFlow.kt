package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.vellanix.apps.tv1000play.model.models.mainpage.Playlist
import ru.vellanix.apps.tv1000play.model.models.videomoment.VideoMoment

/**
 * Turns each list of collection moments into a playlist titled with [titleRes]; the playlist's
 * preview is that of its first moment.
 */
class VideoMomentsPlaylistFlow(
    private val videoMomentsFlow: Flow<List<VideoMoment>>,
    private val repository: MyCollectionRepositoryImpl,
    private val titleRes: Int,
) : Flow<Playlist> {

    override suspend fun collect(collector: FlowCollector<Playlist>) {
        videoMomentsFlow.collect { moments ->
            collector.emit(
                Playlist(
                    title = repository.dispatcher.getString(titleRes),
                    preview = moments.firstOrNull()?.preview,
                    videoMoments = moments,
                )
            )
        }
    }
}
