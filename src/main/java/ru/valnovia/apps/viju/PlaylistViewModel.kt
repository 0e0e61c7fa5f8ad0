/*
 * Loads the moments of a playlist page and exposes its loading, error and item state as flows. On
 * creation the view model records an analytics event, publishes the page name and starts loading.
 * The params choose the source: either a content item's moments wrapped into a titled Playlist, or
 * a playlist fetched by id. Each Playlist is mapped to a PlaylistItem, and its moments feed the
 * items flow.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import ru.vellanix.apps.tv1000play.model.models.mainpage.Playlist
import ru.vellanix.apps.tv1000play.model.models.videomoment.VideoMoment

class PlaylistViewModel(
    val params: Params,
    val playlistRepository: PlaylistRepository,
    val momentRepository: VideoMomentsSource,
    analytics: Analytics,
    val stateHandle: StateHandle,
    /** Where a clicked moment opens. */
    val router: PlaylistNavigation,
) : ViewModelOwner()
{
    /**
     * Starts at Loading. loadPlaylist moves it to Loaded on each item, or to Error with the
     * failure's message, which is empty when the failure has none.
     */
    val mutableState: MutableStateFlow<LoadState> = MutableStateFlow(LoadState.Loading)
    val state: StateFlow<LoadState> = mutableState.asStateFlow()

    /** The page's name for its toolbar, emitted once from init and kept for the page's collector. */
    val contentIdSource: MutableSharedFlow<String> = MutableSharedFlow(replay = 1)
    val contentIds: SharedFlow<String> = contentIdSource.asSharedFlow()

    /**
     * Replay of 1 keeps the latest moments list for a collector that subscribes after it was
     * emitted.
     */
    val playlistItemsSource: MutableSharedFlow<List<KinomItem>> = MutableSharedFlow(replay = 1)
    val playlistItems: SharedFlow<List<KinomItem>> = playlistItemsSource.asSharedFlow()

    init
    {
        analytics.track(AnalyticsEvent(params.namePlaylist, 23))
        // The name is emitted before loading starts, so it is present even if the load fails.
        contentIdSource.tryEmit(params.namePlaylist)
        loadPlaylist()
    }

    fun loadPlaylist()
    {
        // Reset first so that a retry after an error shows loading again.
        mutableState.value = LoadState.Loading
        // A non-empty contentId wins: with contentId "c1" the moments of "c1" are loaded and
        // idPlaylist is ignored. With an empty contentId the playlist idPlaylist is fetched.
        val upstream: Flow<Playlist> =
            if (params.contentId.isNotEmpty())
            {
                PlaylistFlow(momentRepository.getMoments(params.contentId))
            }
            else
            {
                playlistRepository.getPlaylist(params.idPlaylist)
            }
        Coroutines.subscribe(PlaylistItemFlow(upstream), ViewModelScopes.of(this),
            onNext = {
                mutableState.value = LoadState.Loaded
                playlistItemsSource.tryEmit(it.videoMoments)
            },
            onError = {
                mutableState.value = LoadState.Error(it.localizedMessage.orEmpty())
            },
        )
    }

    /** The page's names for its state: loading, the error with its reload button, the moments. */
    val isLoading: Flow<Boolean> get() = state.map { it == LoadState.Loading }

    /**
     * Each read of these getters builds a new mapped flow. For LoadState.Error, isLoading gives
     * false and isErrorVisible gives true.
     */
    val isErrorVisible: Flow<Boolean> get() = state.map { it is LoadState.Error }

    val items: SharedFlow<List<KinomItem>> get() = playlistItems

    /** The reload button loads the playlist again. */
    fun retry() = loadPlaylist()

    /**
     * A click on a moment card: the Kinoms tape of this playlist (or of this content's moments)
     * opens at the moment.
     */
    fun onContentClick(moment: UiVideoMoment) {
        // Both ids are passed as they are, so one of them may be empty, depending on which source
        // the page loaded.
        router.openVideoMoment(params.idPlaylist, params.contentId, moment.id, params.namePlaylist)
    }

    data class Params(
        val idPlaylist: String,
        val contentId: String,
        val namePlaylist: String
    )

    // Wraps the moments of a content item into a playlist titled with the page name
    inner class PlaylistFlow(
        val upstream: Flow<List<VideoMoment>>,
    ) : Flow<Playlist>
    {
        /**
         * Inner so it can read params for the title. Each moments list becomes one Playlist, and
         * an empty list does too.
         */
        inner class PlaylistCollector(
            val target: FlowCollector<Playlist>,
        ) : FlowCollector<List<VideoMoment>>
        {
            override suspend fun emit(value: List<VideoMoment>) {
                target.emit(Playlist(
                    title = params.namePlaylist,
                    moments = value))
            }
        }

        override suspend fun collect(collector: FlowCollector<Playlist>) {
            upstream.collect(PlaylistCollector(collector))
        }
    }

    class PlaylistItemFlow(
        val upstream: Flow<Playlist>,
    ) : Flow<PlaylistItem>
    {
        override suspend fun collect(collector: FlowCollector<PlaylistItem>)
        {
            // Each Playlist is converted and emitted downstream before the next upstream value is
            // taken.
            upstream.collect(MappingCollector(collector))
        }

        class MappingCollector(
            val target: FlowCollector<PlaylistItem>,
        ) : FlowCollector<Playlist>
        {
            override suspend fun emit(value: Playlist)
            {
                target.emit(value.toPlaylistModel())
            }
        }
    }
}
