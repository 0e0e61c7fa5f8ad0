package ru.valnovia.apps.viju

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import ru.vellanix.apps.tv1000play.model.models.content.Serial
import ru.vellanix.apps.tv1000play.model.models.mainpage.Playlist
import kotlin.coroutines.Continuation

/*
 * The kinoms tape's page loading (KinomsTapeViewModel.loadPage) and the serial lookup of
 * onWatchContentClick.
 */

/** The flow library's onEach under its obfuscated name: [action] runs for each value, which is passed on. */
fun <T> o61(flow: Flow<T>, action: suspend (T) -> Unit): Flow<T> = flow.onEach(action)

/**
 * Shows the loaded playlist's title as the tape's title; without one, the title the tape was
 * opened with.
 */
class PlaylistFlowAction(
    private val viewModel: KinomsTapeViewModel,
    completion: Continuation<*>?,
) : suspend (Playlist) -> Unit {
    override suspend fun invoke(playlist: Playlist) {
        val title = playlist.title
        viewModel.mutableTitle.post(if (title.isNullOrEmpty()) viewModel.params.title else title)
    }
}

/** The playlist's moments as the tape's rows. */
class TapeItemsFlow(upstream: Flow<Playlist>) : Flow<List<ListItem>> by upstream.map({ playlist ->
    playlist.videoMoments.orEmpty().map { MomentItem(it.toUiVideoMoment(), false) }
})

/**
 * A page arrived: the loading row goes, the rows are appended (a first page starts a fresh list)
 * and the paging state moves on. Only the all-moments feed is paged; an empty page ends it.
 */
class PageLoadedCallback(
    private val viewModel: KinomsTapeViewModel,
    private val page: Int,
) : (List<ListItem>) -> Unit {
    override fun invoke(items: List<ListItem>) {
        viewModel.setLoadingItemVisible(false, false)
        viewModel.addItemsChannel.send(viewModel.viewModelScope, ItemsAddition(items, page == 1))
        viewModel.itemCount += items.size
        (items.lastOrNull() as? MomentItem)?.let { viewModel.lastItemId = it.videoMoment.id }
        viewModel.hasNextPage = viewModel.params.isAllMoments && items.isNotEmpty()
        viewModel.currentPage = page + 1
        viewModel.isFirstLoad = false
        if (page == 1) {
            viewModel.mutableEmptyState.post(items.none { it is MomentItem })
        }
    }
}

/** A page failed: the loading row goes and the error's message is shown. */
class PageErrorCallback(private val viewModel: KinomsTapeViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.setLoadingItemVisible(false, false)
        viewModel.errorChannel.send(viewModel.viewModelScope, throwable.localizedMessage ?: "")
    }
}

/** The page load is over (done, failed or cancelled): another may start. */
class PageLoadCompletion(private val viewModel: KinomsTapeViewModel) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        viewModel.isLoading = false
        viewModel.mutableRefreshing.post(false)
    }
}

/** The serial of a moment, read once: a click opens its content once. */
class SerialFlow(upstream: Flow<Serial>) : Flow<Serial> by upstream.take(1)

/**
 * The moment's serial arrived: the first commit's EpisodeSelectionAction ends the loading and
 * opens the serial at the moment's episode, from the moment's start.
 */
class SerialLoadedCallback(
    private val moment: TapeMoment,
    private val viewModel: KinomsTapeViewModel,
) : (Serial) -> Unit {
    override fun invoke(serial: Serial) {
        EpisodeSelectionAction(moment, viewModel).invoke(serial.toDetailsDefault())
    }
}

/** The serial could not be read: loading ends and the error's message is shown. */
class SerialErrorCallback(private val viewModel: KinomsTapeViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.mutableLoadingState.post(LoadingState(false, Positions.of(viewModel.pendingPosition)))
        viewModel.errorChannel.send(viewModel.viewModelScope, throwable.localizedMessage ?: "")
    }
}
