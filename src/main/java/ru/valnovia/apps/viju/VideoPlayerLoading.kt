package ru.valnovia.apps.viju

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat
import ru.vellanix.apps.tv1000play.model.models.content.Serial
import ru.vellanix.apps.tv1000play.model.models.content.WatchingItem
import ru.vellanix.apps.tv1000play.model.models.player.StreamManifest
import ru.vellanix.apps.tv1000play.model.models.tvchannel.TvChannel

/*
 * The loading steps of VideoPlayerViewModel.loadContent and loadCurrentProgram.
 */

/** The stream manifest of the movie [id]. */
fun StreamManifestLoader.getStreamManifest(id: String): Flow<StreamManifest> = loadStreamManifest(id)

/** The main-thread dispatcher, as Java-style callers name it. */
fun DualSource.getPrimary(): TaskDispatcher = primary

/**
 * The watching items of [contentId]: page and page size go to the source as they are, as the card
 * screen passes them (1, 999).
 */
fun WatchingItemsSource.getWatchingItems(contentId: String, page: Int, pageSize: Int): Flow<List<WatchingItem>> =
    loadWatchingItems(contentId, page, pageSize)

/** The TV channel [id] with its programs between [from] and [to] (null = no bound). */
fun TvChannelRepository.getChannel(id: String, from: String?, to: String?): Flow<TvChannel> = flow {
    emit(getProgram(id, from.orEmpty(), to.orEmpty()))
}

/** The manifest of a TV link, time-shift preferring the dvr url. */
typealias TvLinkStreamManifestFlow = StreamManifestFlow2

/** The loaded manifest as the player's manifest. */
typealias StreamManifestResultFlow = StreamManifestFlow

/** The first watching item of the list, or null when there is none. */
fun WatchingItemResultFlow(upstream: Flow<List<WatchingItem>>): Flow<UiWatchingItem?> =
    upstream.map { items -> items.firstOrNull()?.toWatchingDto() }

/** Pairs the manifest with the watching item. */
fun StreamManifestWithWatchingItemCombiner(): suspend (StreamManifest2, UiWatchingItem?) -> FullScreenVideoPlayerCombine {
    val combiner = ManifestAndWatchingCombiner()
    return { stream, watchingItem -> combiner(stream, watchingItem) }
}

/** Only the manifest was loaded. */
fun StreamManifestOnlyFlow(upstream: Flow<StreamManifest2>): Flow<FullScreenVideoPlayerCombine> =
    upstream.map { FullScreenVideoPlayerCombine(streamManifest = it) }

/** Only the watching item was loaded. */
fun WatchingItemOnlyFlow(upstream: Flow<UiWatchingItem?>): Flow<FullScreenVideoPlayerCombine> =
    upstream.map { FullScreenVideoPlayerCombine(watchingItem = it) }

/** Adds the serial to what was loaded (LoadNetworkDataCombiner). */
fun ContentWithSerialCombiner(): suspend (Any?, Serial) -> FullScreenVideoPlayerCombine = { loaded, serial ->
    LoadNetworkDataCombiner(loaded as? FullScreenVideoPlayerCombine ?: FullScreenVideoPlayerCombine(), serial).combine()
}

/**
 * Keeps what was loaded (a part that was not loaded keeps the value taken from params) and starts
 * playback from the manifest.
 */
class LoadedContentHandler(private val viewModel: VideoPlayerViewModel) : (Any?) -> Unit {
    override fun invoke(loaded: Any?) {
        val combine = loaded as? FullScreenVideoPlayerCombine ?: return
        viewModel.run {
            combine.streamManifest?.let { streamManifest = it }
            combine.watchingItem?.let {
                watchingItem = it
                watchingItemPosition = it.offset
            }
            combine.serial?.let { serialSubscription = it }
            // Only movies and serials keep a watching item.
            canSaveWatchingItem = params.typeVideoPlayer == VideoPlayerType.MOVIE_OR_SERIAL
            screenStateChannel.value = PlayerScreenState.Content
            streamManifest?.let { startPlayback(it) }
        }
    }
}

/** One tick a second while collected. */
fun PlaybackTicker(): suspend FlowCollector<Long>.() -> Unit = {
    var tick = 0L
    while (true) {
        emit(tick++)
        delay(1_000L)
    }
}

/** On each tick: the position reached, and the progress in percent of the duration. */
class PlaybackTickHandler(private val viewModel: VideoPlayerViewModel) : (Long) -> Unit {
    override fun invoke(tick: Long) {
        viewModel.run {
            val position = videoPlayer.position
            val duration = videoPlayer.duration
            if (position < 0L || duration <= 0L) return
            watchingItemPosition = position
            progressChannel.tryEmit((position * 100 / duration).toInt())
        }
    }
}

/** Collects this flow in [scope], handing each value to [action]. */
fun <T> Flow<T>.observe(scope: CoroutineScope, action: (T) -> Unit): Job =
    scope.launch { collect { action(it) } }

/** The server's date-time format (ISO 8601 with offset). */
object DateFormats {
    fun serverFormatter(): DateTimeFormatter = ISODateTimeFormat.dateTimeParser().withOffsetParsed()
}

/** The player type (movie or serial, TV, time-shift TV), under the name the stream flows read. */
val VideoPlayerViewModel.Params.streamType: VideoPlayerType
    get() = typeVideoPlayer
