package ru.valnovia.apps.viju

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import ru.vellanix.apps.tv1000play.model.models.content.WatchingItem

/**
 * Holds player state across screens; loading and progress reach the UI only through the channels
 * below.
 */
class VideoPlayerViewModel(
    @JvmField
    internal var params: Params,
    internal val analytics: AnalyticsService,
    internal val streamManifestLoader: StreamManifestLoader,
    internal val streamRepository: StreamManifestProvider,
    internal val serialRepository: SerialSource,
    internal val userRepository: UserRepository,
    internal val settingsStore: SettingsStore,
    internal val watchingItemRepository: WatchingItemsSource,
    @JvmField
    internal val appConfig: AppConfig,
    internal val tvChannelRepository: TvChannelRepository,
    internal val tvLinkRepository: TvLinkSource,
    @JvmField
    internal val videoPlayer: PlayerControls,
    internal val dispatcherProvider: DispatcherProvider,
    @JvmField
    internal val eventLogger: Analytics,
    @JvmField
    internal val resourcesProvider: ResourcesProvider,
    internal val resultBus: ResultBus,
    internal val contentRepository: ContentRepository,
    internal val ioDispatcher: IoDispatcher,
    internal val momentRepository: ContentRepository3,
) : ViewModel() {

    internal var isLoadingContent = false
    internal var isLoadingWatchingItem = false
    internal var isLoadingStreamManifest = false
    internal var isLoadingSerial = false
    internal var watchingItem: UiWatchingItem? = null
    internal var streamManifest: UiStreamManifest? = null
    internal var canSaveWatchingItem = false
    internal var pendingSeekPosition: Long? = null
    internal var watchingItemPosition: Long = 0L
    internal var programTimerJob: Job? = null
    internal var streamJob: Job? = null
    internal var serialSubscription: UiSerial? = null

    internal val commandChannel = SingleShotEventChannel<PlayerCommand>()
    val commandFlow: Flow<PlayerCommand> = commandChannel.flow
    internal val screenStateChannel = MutableStateFlow<PlayerScreenState>(PlayerScreenState.Loading)
    val screenStateFlow: StateFlow<PlayerScreenState> = screenStateChannel.asStateFlow()
    internal val titleChannel = EventFlow<String>()
    val titleFlow: SharedFlow<String> = titleChannel.asSharedFlow()
    internal val isPlayingChannel = MutableSharedFlow<Boolean>()
    val isPlayingFlow: SharedFlow<Boolean> = isPlayingChannel.asSharedFlow()
    internal val controlsVisibleChannel = MutableSharedFlow<Boolean>()
    val controlsVisibleFlow: SharedFlow<Boolean> = controlsVisibleChannel.asSharedFlow()
    internal val playerEventChannel = EventFlow<VideoProgressTracker.UpdateTime>()
    val playerEventFlow: SharedFlow<VideoProgressTracker.UpdateTime> = playerEventChannel.asSharedFlow()
    internal val pendingPlayerEventChannel = MutableSharedFlow<VideoProgressTracker.UpdateTime>()
    val pendingPlayerEventFlow: SharedFlow<VideoProgressTracker.UpdateTime> = pendingPlayerEventChannel.asSharedFlow()
    internal val trackItemsChannel = MutableSharedFlow<List<TrackItem>>()
    val trackItemsFlow: SharedFlow<List<TrackItem>> = trackItemsChannel.asSharedFlow()
    internal val currentProgramChannel = EventFlow<String>()
    val currentProgramFlow: SharedFlow<String> = currentProgramChannel.asSharedFlow()
    internal val programsChannel = EventFlow<List<BaseListItem>>()
    internal val popupChannel = EventFlow<PopupState>()
    val popupFlow: SharedFlow<PopupState> = popupChannel.asSharedFlow()
    internal val errorVisibleChannel = MutableSharedFlow<Boolean>()
    val errorVisibleFlow: SharedFlow<Boolean> = errorVisibleChannel.asSharedFlow()
    internal val progressChannel = MutableSharedFlow<Int>()
    val progressFlow: SharedFlow<Int> = progressChannel.asSharedFlow()
    internal val momentSavingChannel = MutableSharedFlow<Boolean>()
    val momentSavingFlow: SharedFlow<Boolean> = momentSavingChannel.asSharedFlow()
    internal val playerStateChannel = SingleShotEventChannel<Boolean>()
    val playerStateFlow: Flow<Boolean> = playerStateChannel.flow

    /*
     * The values the full-screen screen (FullScreenVideoPlayerFragment) and its helpers read,
     * kept next to the state above.
     */

    /**
     * The screen state under the name the player's helpers use: Loading while the player buffers
     * (ToggleStateHandler) or a moment is saved, Content once it plays on or the moment was saved.
     */
    internal val stateChannel: MutableStateFlow<PlayerScreenState>
        get() = screenStateChannel
    /**
     * True once the player is ready for the stream it was given (HideLoadingAction), false again
     * when the next stream starts.
     */
    internal val subtitleChannel = MutableStateFlow(false)
    /**
     * The progress indicator shows while the screen loads and until the player is ready, but not
     * over an error.
     */
    val loading: Flow<Boolean> = combine(screenStateChannel, subtitleChannel) { screen, ready ->
        screen !is PlayerScreenState.Error && (screen is PlayerScreenState.Loading || !ready)
    }
    /** Handles a saved moment: it is added to the user's collection (SaveMomentCoroutine). */
    internal val appSettings: VideoMomentHandler by lazy { VideoMomentSaver(momentRepository) }
    /** The popup (snackbar) channel under the name the moment-saving helpers use. */
    internal val bannerChannel: MutableSharedFlow<PopupState>
        get() = popupChannel
    /** The preview frames of the time bar, read from the sprite of the stream being played. */
    internal val previewFramesChannel = MutableStateFlow<List<PreviewFrame>>(emptyList())
    val bannerFlow: Flow<List<PreviewFrame>> = previewFramesChannel
    /** The quality chosen in the quality menu, for the screen to play (see [selectVideoQuality]). */
    val qualityFlow: SharedFlow<List<TrackItem>>
        get() = trackItemsFlow
    /** The subtitle items chosen for the player; the screen plays the first one's track. */
    internal val subtitleSelectionChannel = EventFlow<List<PlayerMenuItem>?>()
    val subtitleFlow: Flow<List<PlayerMenuItem>?> = subtitleSelectionChannel
    /** The speed items chosen for the player; the screen plays at the first one's speed. */
    internal val speedSelectionChannel = EventFlow<List<PlayerMenuItem>?>()
    val fullScreenFlow: Flow<List<PlayerMenuItem>?> = speedSelectionChannel
    /** The colour of the time-shift player's live dot (near the live edge or not). */
    internal val speedIndexChannel = MutableStateFlow<Int?>(null)
    val speedIndexFlow: Flow<Int> = speedIndexChannel.filterNotNull()
    /** Whether less than a minute of the time-shift stream is left (see [WatchTimeHandler]). */
    internal val nearToEndState = MutableStateFlow(false)
    /** Selects the subtitle track chosen in the menu. */
    internal val trackSelector: SubtitleTrackSelector by lazy { SubtitleTrackSelector(videoPlayer) }
    /** Selects the playback speed chosen in the menu. */
    internal val selection: PlaybackSpeedSelection by lazy { PlaybackSpeedSelection(videoPlayer) }
    /** The time texts of a scrub, sent to the same channel as the player's progress. */
    internal val uiEvents: PlayerUiEvent.Sink by lazy { PlayerUiEvent.Sink(playerEventChannel) }
    /** The menu channel under the name the player's buttons (PlayerControlClickListener) send on. */
    @JvmField
    internal val eventsMutable: SingleFlowEvent<MainMenuResult> = commandChannel
    /**
     * The screen state as the "save moment" button posts it: Loading while the moment is created
     * (SaveMomentCoroutine and onSaveError put Content back).
     */
    @JvmField
    internal val momentState = StatePoster(screenStateChannel)
    /** Requests to close the screen, posted once the player was released. */
    @JvmField
    internal val closeRequests = MutableEventFlow<Boolean>()

    /**
     * Built once on first use, ordered from slowest to fastest with 1.0 as the regular speed.
     */
    @JvmField
    internal val speedOptions: Lazy<List<PlayerMenuItem>> = lazy {
        val resources = resourcesProvider
        listOf(
            speedMenuItem(resources.getString(R.string.full_screen_video_player__change_speed_0_25), 0.25f),
            speedMenuItem(resources.getString(R.string.full_screen_video_player__change_speed_0_5), 0.5f),
            speedMenuItem(resources.getString(R.string.full_screen_video_player__change_speed_0_75), 0.75f),
            speedMenuItem(resources.getString(R.string.full_screen_video_player__regular_text), 1.0f),
            speedMenuItem(resources.getString(R.string.full_screen_video_player__change_speed_1_25), 1.25f),
            speedMenuItem(resources.getString(R.string.full_screen_video_player__change_speed_1_5), 1.5f),
            speedMenuItem(resources.getString(R.string.full_screen_video_player__change_speed_1_75), 1.75f),
            speedMenuItem(resources.getString(R.string.full_screen_video_player__change_speed_2x), 2.0f),
        )
    }
    /**
     * Built on first use, so a later change to params does not change the time-shift flag passed
     * here.
     */
    internal val playerListener: Lazy<VideoProgressTracker> = lazy {
        VideoProgressTracker(
            videoPlayer,
            playerEventChannel,
            ::formatDuration,
            ::formatRemainingTime,
            params.typeVideoPlayer == VideoPlayerType.TV_TIME_SHIFT,
            WatchTimeHandler(this),
        )
    }
    private val timeFormatter: Lazy<DateTimeFormatter> = lazy { DateTimeFormat.forPattern("HH:mm") }
    @JvmField
    internal var currentProgramTitle: String = ""
    /**
     * A failed load ends playback and hands the current watching item back through
     * sendWatchingItemResult.
     */
    internal var onLoadError: (Throwable) -> Unit = { sendWatchingItemResult() }
    @JvmField
    internal var onSaveError: (Throwable) -> kotlin.Unit = { e ->
        val message = resourcesProvider.getString(
            when {
                // A 403 from the API gets its own "too many moments" message; any other failure
                // gets the generic saving error.
                e is ApiException && e.code() == 403 -> R.string.full_screen_video_player__moment_save_too_much_moments
                else -> R.string.full_screen_video_player__moment_saving_error
            }
        )
        popupChannel.tryEmit(PopupState(isShow = true, message = message))
        screenStateChannel.value = PlayerScreenState.Content
    }
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, _ -> }

    data class Params(
        val typeVideoPlayer: VideoPlayerType,
        @JvmField
        val contentId: String?,
        val typeContent: ContentType,
        @JvmField
        val title: String,
        val serialTitle: String?,
        val streamManifest: UiStreamManifest?,
        val watchingItem: UiWatchingItem?,
        val serialId: String?,
    ) {
        /** The player type, under the names the player's Java buttons read it by. */
        @JvmField
        val type: VideoPlayerType = typeVideoPlayer
        @JvmField
        val sourceType: VideoPlayerType = typeVideoPlayer
        /** The second title (the serial's), under the name the player's Java buttons read. */
        @JvmField
        val secondaryTitle: String? = serialTitle
    }

    init {
        loadContent()
        /**
         * Only live and time-shift TV have a current program to show.
         */
        if (params.typeVideoPlayer == VideoPlayerType.TV || params.typeVideoPlayer == VideoPlayerType.TV_TIME_SHIFT) {
            loadCurrentProgram()
        }
    }

    override fun onCleared() {
        // Detaches the shared player from this listener so the player stops delivering events
        // after the ViewModel is cleared.
        videoPlayer.removeListener(playerListener.value)
    }

    fun finishPlayback() {
        // Movie events carry the playback position, while TV events carry the current program
        // title instead.
        val event = when (params.typeVideoPlayer) {
            VideoPlayerType.MOVIE_OR_SERIAL -> PlayerAnalyticsEvent(
                params.title,
                videoPlayer.position.millisToSeconds(),
                params.contentId.orEmpty(),
            )
            VideoPlayerType.TV, VideoPlayerType.TV_TIME_SHIFT -> TvProgramAnalyticsEvent(params.title, currentProgramTitle)
        }
        eventLogger.log(event)
        videoPlayer.stop()
        viewModelScope.launch { isPlayingChannel.emit(false) }
    }

    /**
     * Сохраняем текущее значение времени просмотра и завершаем плеер
     */
    fun sendWatchingItemResult() {
        playerStateChannel.emit(viewModelScope, false)
        popupChannel.tryEmit(PopupState(isShow = false, message = ""))

        // Content counts as watched once more than 95% of it has been played
        val contentIsWatched = if (canSaveWatchingItem) {
            // For a 3_600_000 ms video the limit is 3_420_000 ms, so only a position past it
            // counts as watched.
            videoPlayer.position > videoPlayer.duration * 0.95f
        } else {
            false
        }
        // A fully watched item is reported for clearing rather than resumed.
        val clearWatchingItem = contentIsWatched
        val updatedWatchingItem = if (canSaveWatchingItem) {
            watchingItem?.copy(
                offset = if (screenStateChannel.value is PlayerScreenState.Error) watchingItem?.offset.longOrZero() else videoPlayer.position
            )
        } else {
            null
        }

        logPlayerEvent()
        // The position reached is kept on the backend as the content's watching item; the save
        // goes on when the closing screen's scope is cancelled.
        val savedItem = if (canSaveWatchingItem) contentRepository.getWatchingItem(params.contentId.orEmpty(), videoPlayer.position.millisToSeconds()) else null
        if (savedItem != null) viewModelScope.launch(NonCancellable) { savedItem.catch { }.collect() }

        resultBus.send(
            bundleOf(
                Pair("watching_item_argument_key", updatedWatchingItem),
                Pair("clear_watching_item_argument_key", clearWatchingItem),
            )
        )
    }

    internal fun formatRemainingTime(remainingDuration: Long): String {
        // Under one minute left yields an empty label. For 125_000 ms the label is "-" plus the
        // formatted duration.
        return if (remainingDuration < 60_000L)
            ""
        else
            "-" + formatDuration(remainingDuration)
    }

    internal fun formatDuration(remainingDuration: Long): String {
        return DurationFormatter.formatDuration(
            millis = remainingDuration,
            separator = ":",
            minNumberOfItems = 2,
            millisecondsAsSeconds = true,
        )
    }

    fun loadContent() {
        // A null manifest and an empty hls link both count as missing.
        val isMissingManifest = params.streamManifest?.hls.isNullOrEmpty()
        // TV never resumes from a watching item, so for TV it is never treated as missing.
        val isMissingWatchingItem = when (params.typeVideoPlayer) {
            VideoPlayerType.MOVIE_OR_SERIAL -> params.watchingItem == null
            VideoPlayerType.TV, VideoPlayerType.TV_TIME_SHIFT -> false
        }

        if (!isMissingManifest) {
            streamManifest = params.streamManifest
        }

        if (!isMissingWatchingItem) {
            watchingItem = params.watchingItem?.copy()
        }

        // Taken from params even when no watching item was passed; a null item gives 0.
        watchingItemPosition = params.watchingItem?.offset.longOrZero()
        // Throws IllegalStateException before any flow is built when no content id was passed.
        val contentId = params.contentId ?: error("Param [contentId] is null")

        val contentFlow = when (params.typeVideoPlayer) {
            VideoPlayerType.MOVIE_OR_SERIAL -> {
                val id = params.contentId ?: error("Param [contentId] is null")
                // Movies and serials/seasons load their manifest from different sources; any other
                // type throws.
                when (params.typeContent) {
                    ContentType.MOVIE -> streamManifestLoader.getStreamManifest(id)
                    ContentType.SERIAL, ContentType.SEASON -> streamRepository.getStreamManifest(id)
                    else -> error("Current content type [$params] not support!")
                }
            }
            VideoPlayerType.TV, VideoPlayerType.TV_TIME_SHIFT -> {
                val id = params.contentId ?: error("Param [contentId] is null")
                TvLinkStreamManifestFlow(tvLinkRepository.getTvLink(id), this)
            }
        }
        val manifestFlow = StreamManifestResultFlow(contentFlow)

        val watchingItemFlow = WatchingItemResultFlow(
            watchingItemRepository.getWatchingItems(contentId, page = 1, pageSize = 999)
        )

        // With both values already in params the current screen state is left as is.
        if (isMissingManifest || isMissingWatchingItem) screenStateChannel.value = PlayerScreenState.Loading

        // Fetches only what params lack. When the manifest is present, only watching items are
        // fetched.
        val loadDataFlow: Flow<Any?> = when {
            isMissingManifest && isMissingWatchingItem -> combine(
                manifestFlow,
                watchingItemFlow,
                StreamManifestWithWatchingItemCombiner(),
            )

            isMissingManifest -> StreamManifestOnlyFlow(manifestFlow)

            else -> WatchingItemOnlyFlow(watchingItemFlow)
        }

        val serialId = params.serialId
        // The serial is fetched once, only for serial content with a non-empty id.
        val loadFlow = if (
            !serialId.isNullOrEmpty() &&
            serialSubscription == null &&
            params.typeContent == ContentType.SERIAL
        ) {
            val serialFlow = serialRepository.fetchSerial(serialId)
            combine(loadDataFlow, serialFlow, ContentWithSerialCombiner())
        } else {
            loadDataFlow
        }

        loadFlow.subscribe(viewModelScope, LoadedContentHandler(this), onLoadError)

        titleChannel.tryEmit(params.title)

        // Repeated calls replace the previous ticker instead of running two at once.
        streamJob?.cancel()
        streamJob = null
        isLoadingContent = false
        isLoadingWatchingItem = false
        isLoadingStreamManifest = false
        isLoadingSerial = false
        streamJob = flow(PlaybackTicker())
            .flowOn(dispatcherProvider.io())
            .observe(viewModelScope, PlaybackTickHandler(this))
    }

    internal fun loadCurrentProgram() {
        tvChannelRepository.getChannel(params.contentId.orEmpty(), null, null).subscribe(viewModelScope, { channel ->
            val programStart = DateFormats.serverFormatter()
                .parseDateTime(channel.currentProgram?.startTime.orEmpty())
                .withZone(DateTimeZone.getDefault())
            val formatCurrentProgramTime = programStart.toString(timeFormatter.value)
            val currentProgramTitle = channel.currentProgram?.episodeTitle.orEmpty()
            // Time-shift shows the bare title, while live TV shows the start time in HH:mm
            // together with the title.
            val tvCurrentProgramTitle = if (params.typeVideoPlayer == VideoPlayerType.TV_TIME_SHIFT)
                currentProgramTitle
            else
                resourcesProvider.getString(
                    R.string.full_screen_video_player__tv_current_program,
                    formatCurrentProgramTime,
                    currentProgramTitle,
                )
            // Milliseconds since the program started. A start at 20:00 and a current time of 20:45
            // give 2_700_000.
            val durationUntilLoadNextProgram = DateTime().millis - programStart.millis
            programTimerJob = viewModelScope.launch(
                block = { LoadNextProgramTimerJob(durationUntilLoadNextProgram, this@VideoPlayerViewModel) }
            )
            currentProgramChannel.tryEmit(tvCurrentProgramTitle)
            // Kept for the analytics events sent by finishPlayback and logSeek.
            this@VideoPlayerViewModel.currentProgramTitle = currentProgramTitle
        }, {})
    }

    @JvmName("buildStreamOptions")
    internal fun buildStreamOptions(
        allStreamOptions: List<MediaTrack>,
        toDisableDefaultOption: List<MediaTrack?>,
        setNoSubtitleModel: Boolean,
        closeSubtitleModel: PlayerMenuItem?
    ): List<PlayerMenuItem> {
        // An option is flagged when the list contains a non-default track with the same name.
        val options = allStreamOptions.map { audioOption ->
            PlayerMenuItem(
                title = audioOption.name,
                mediaTrack = audioOption,
                isDefaultOption = toDisableDefaultOption.any {
                    it != null && !it.isDefault && it.name == audioOption.name
                },
            )
        }
        var result = if (setNoSubtitleModel) {
            options.sortedWith(StreamOptionComparator())
        } else {
            options
        }

        // The close-subtitles item is placed first and is only added when at least one track
        // exists, so an empty list stays empty.
        if (options.isNotEmpty() && closeSubtitleModel != null) {
            result = result.toMutableList().apply { add(0, closeSubtitleModel) }
        }
        return result
    }

    internal fun logPlayerEvent() {
        TvAnalyticsEvent(
            params.title,
            videoPlayer.position.millisToSeconds(),
            params.contentId.orEmpty(),
        ).also { eventLogger.log(it) }
    }

    @JvmName("logSeek")
    internal fun logSeek(position: Long) {
        eventLogger.log(
            TvAnalyticsEvent(
                params.title,
                currentProgramTitle,
                position.millisToSeconds(),
                (videoPlayer.duration - position).millisToSeconds(),
            )
        )
    }

    /**
     * Запускаем видео, если манифест загружен
     */
    internal fun startPlayback(streamManifest: UiStreamManifest) {
        // With an empty hls link nothing is played, and the error flag is left untouched.
        if (streamManifest.hls.isNotEmpty()) {
            viewModelScope.launch { errorVisibleChannel.emit(false) }
            // Until the player is ready for this stream, the screen shows loading.
            subtitleChannel.value = false
            loadPreviewFrames(streamManifest)
            videoPlayer.play(
                streamUri = streamManifest.hls,
                playWhenReady = true,
                automaticallyShowDebugInfo = params.typeVideoPlayer == VideoPlayerType.MOVIE_OR_SERIAL,
            )
            // Resumes from the saved offset right after playback starts.
            watchingItem?.let { watchingItem ->
                videoPlayer.seekTo(watchingItem.offset)
            }
        }
    }

    internal fun updateWatchingItem(watchingItemFlow: Flow<WatchingItem>): Job {
        // Updates replace the stored watching item, and failures are ignored.
        return watchingItemFlow.map { it.toWatchingDto() }.subscribe(
            viewModelScope,
            { value -> watchingItem = value },
            {},
        )
    }

    /** A time of the video as the player screen shows it (the same format as the progress). */
    internal fun formatTime(time: Long): String = formatDuration(time)

    /** Shows (true) or hides the player's controls. */
    internal fun showControls(visible: Boolean) {
        viewModelScope.launch { controlsVisibleChannel.emit(visible) }
    }

    /** Plays the quality chosen in the quality menu (the screen collects [qualityFlow]). */
    fun selectVideoQuality(items: List<PlayerMenuItem>) {
        viewModelScope.launch { trackItemsChannel.emit(items) }
    }

    /** The player failed: the screen shows its error state. */
    internal fun onPlaybackError() {
        viewModelScope.launch { errorVisibleChannel.emit(true) }
        screenStateChannel.value = PlayerScreenState.Error
    }

    /** The player was started (true) or paused (false). */
    internal fun onPlayingChanged(isPlaying: Boolean) {
        viewModelScope.launch { isPlayingChannel.emit(isPlaying) }
    }

    /**
     * Reads the preview frames of the time bar from the stream's sprite; a stream without a sprite,
     * or a failed read, has none.
     */
    internal fun loadPreviewFrames(streamManifest: UiStreamManifest) {
        val sprite = streamManifest.sprite
        if (sprite.isNullOrEmpty()) {
            previewFramesChannel.value = emptyList()
            return
        }
        contentRepository.getBlocks(sprite)
            .flowOn(dispatcherProvider.io())
            .subscribe(viewModelScope, { frames -> previewFramesChannel.value = frames }, { previewFramesChannel.value = emptyList() })
    }
}
