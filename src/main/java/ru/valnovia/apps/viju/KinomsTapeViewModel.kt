package ru.valnovia.apps.viju

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import ru.vellanix.apps.tv1000play.model.models.content.Serial
import ru.vellanix.apps.tv1000play.model.models.mainpage.Playlist
import ru.vellanix.apps.tv1000play.model.models.videomoment.VideoMoment
import ru.valnovia.apps.viju.ContentDetails as Subscription
import ru.valnovia.apps.viju.BaseEvent as AnalyticsEvent

class KinomsTapeViewModel(
    val params: Params,
    val context: ResourcesProvider,
    val accessChecker: ContentAccessChecker,
    val playerController: ResizableView,
    val history: HistoryRepository,
    val watchCallback: WatchCallback,
    val serialObserver: SerialObserver,
    val videoRepository: VideoMomentsSource,
    val playlistRepository: PlaylistRepository,
    val myCollectionRepository: PlaylistSource,
    val tapeRepository: TapeSource,
    val resumeController: ResumeController,
    val loadingVisibility: LoadingVisibility,
    val sessionRepository: SessionRepository,
    val serialRepository: SerialFetcher,
    val momentsRepository: GetMomentsFeedUseCase,
    val onboardingStore: AddVideosToMyCollectionUseCase,
    val deviceInfo: RemoveVideoFromMyCollectionUseCase,
    val authState: AuthState,
    val itemFactory: ItemFactory,
    val tapeEvents: TapeEventsNotifier,
    val androidVersion: AndroidVersionProvider,
    val analytics: Analytics2,
    val navigation: Navigator,
    val playbackManager: PlaybackManager,
) : ViewModel() {
    val clearChannel = EventChannel<Any>()
    val clearEvent: Flow<Any> = clearChannel.receiveFlow()
    val addItemsChannel = EventChannel<ItemsAddition>()
    val addItemsEvent: Flow<ItemsAddition> = addItemsChannel.receiveFlow()
    val updateItemChannel = EventChannel<ItemUpdate>()
    val updateItemEvent: Flow<ItemUpdate> = updateItemChannel.receiveFlow()
    val removeLoadingChannel = EventChannel<Unit>()
    val removeLoadingEvent: Flow<Unit> = removeLoadingChannel.consumeFlow()
    val dismissChannel = EventChannel<Unit>()
    val dismissEvent: Flow<Unit> = dismissChannel.consumeFlow()
    val mutableTitle: MutableEventFlow<String> = mutableEventFlow()
    val title: EventFlow<String> = mutableTitle.asEventFlow()
    val mutableLoadingState: MutableEventFlow<LoadingState> = mutableEventFlow()
    val loadingState: EventFlow<LoadingState> = mutableLoadingState.asEventFlow()
    val mutableOnboardingVisible: MutableEventFlow<Boolean> = mutableEventFlow()
    val onboardingVisible: EventFlow<Boolean> = mutableOnboardingVisible.asEventFlow()
    val mutableRecommendationOnboardingVisible: MutableEventFlow<Boolean> = mutableEventFlow()
    val recommendationOnboardingVisible: EventFlow<Boolean> = mutableRecommendationOnboardingVisible.asEventFlow()
    val mutableHintVisible: MutableEventFlow<Boolean> = mutableEventFlow()
    val hintVisible: EventFlow<Boolean> = mutableHintVisible.asEventFlow()
    val errorChannel = EventChannel<String>()
    val errorEvent: Flow<String> = errorChannel.receiveFlow()
    val scrollToPositionChannel = EventChannel<Int>()
    val scrollToPositionEvent: Flow<Int> = scrollToPositionChannel.receiveFlow()
    val mutableHeaderText: MutableEventFlow<String> = mutableEventFlow()
    val headerText: EventFlow<String> = mutableHeaderText.asEventFlow()
    val mutableCloseButtonVisible: MutableEventFlow<Boolean> = mutableEventFlow()
    val closeButtonVisible: EventFlow<Boolean> = mutableCloseButtonVisible.asEventFlow()
    val mutableMenuButtonVisible: MutableEventFlow<Boolean> = mutableEventFlow()
    val menuButtonVisible: EventFlow<Boolean> = mutableMenuButtonVisible.asEventFlow()
    val mutableToolbarVisible: MutableEventFlow<Boolean> = mutableEventFlow()
    val toolbarVisible: EventFlow<Boolean> = mutableToolbarVisible.asEventFlow()
    val mutablePausePlayback: MutableEventFlow<Unit> = mutableEventFlow()
    val pausePlayback: EventFlow<Unit> = mutablePausePlayback.asEventFlow()
    val mutablePlaybackCommand: MutableEventFlow<PlaybackCommand> = mutableEventFlow()
    val playbackCommand: EventFlow<PlaybackCommand> = mutablePlaybackCommand.asEventFlow()
    val mutableResizeMode: MutableEventFlow<ResizeMode> = mutableEventFlow()
    val resizeModeEvent: EventFlow<ResizeMode> = mutableResizeMode.asEventFlow()
    val reloadChannel = EventChannel<Any>()
    val reloadEvent: Flow<Any> = reloadChannel.consumeFlow()
    val scrollToNextChannel = EventChannel<Unit>()
    val scrollToNextEvent: Flow<Unit> = scrollToNextChannel.consumeFlow()
    var currentPage: Int = 1
    var hasNextPage: Boolean = true
    var itemCount: Int = 0
    var lastItemId: String = ""
    var loadingItem: LoadingItem? = null
    var isLoading: Boolean = false
    var loadJob: Job? = null
    var serialJob: Job? = null
    var openData: TapeMoment? = null
    var pendingPosition: Int? = null
    var isFirstLoad: Boolean = true
    @set:JvmName("setIsPlaying")
    var isPlaying: Boolean = true
    var playStateChanged: Boolean = false
    var currentResizeMode: ResizeMode = ResizeMode.RESIZE_MODE_ZOOM
    var savedResizeMode: ResizeMode? = null
    var pendingFavoriteToggle: Boolean = false
    var pendingLikeToggle: Boolean = false
    var pendingDislikeToggle: Boolean = false
    var pendingRestore: Boolean = false

    val favoriteErrorHandler = CoroutineExceptionHandler { _, throwable ->
        val message = when (throwable) {
            is AddToCollectionException -> context.getString(R.string.kinoms_tape__error_add_to_my_collection_text)
            is RemoveFromCollectionException -> context.getString(R.string.kinoms_tape__error_remove_to_my_collection_text)
            else -> throwable.localizedMessage ?: ""
        }
        errorChannel.send(viewModelScope, message)
    }

    // Declared before init: the first page load (started there) may end before the rest is set.
    /** A page load is over (PageLoadCompletion): a pull-to-refresh stops showing. */
    val mutableRefreshing: MutableEventFlow<Boolean> = mutableEventFlow()
    val refreshingState: EventFlow<Boolean> = mutableRefreshing.asEventFlow()

    /** Whether the first page came without moments (the tape is empty), set as pages arrive. */
    val mutableEmptyState: MutableEventFlow<Boolean> = mutableEventFlow()
    val emptyState: EventFlow<Boolean> = mutableEmptyState.asEventFlow()

    init {
        // The close button appears only for a single tape. The menu and toolbar appear only in
        // all-moments mode.
        mutableCloseButtonVisible.post(!params.isAllMoments)
        mutableMenuButtonVisible.post(params.isAllMoments)
        mutableToolbarVisible.post(params.isAllMoments)
        analytics.track(ScreenEvents.KINOMS_TAPE)
        loadPage()
        tapeEvents.addListener(TapeEventsListener(this))
        if (!params.isAllMoments) {
            val mode = playerController.getSavedResizeMode()
            if (mode != null) {
                currentResizeMode = mode
            }
        }
    }

    private fun emitLoadingState(isLoading: Boolean) {
        mutableLoadingState.post(LoadingState(isLoading, Positions.of(pendingPosition)))
    }

    fun runAuthorized(moment: TapeMoment, isLike: Boolean = false, isDislike: Boolean = false, action: () -> Unit) {
        // The login state is read once per click, not observed continuously.
        sessionRepository.isLoggedIn().collectFirst(
            viewModelScope,
            AuthorizedActionCallback(action, this, moment, isLike, isDislike)
        )
    }

    fun loadPage(page: Int = currentPage, showLoading: Boolean = true) {
        if (showLoading) {
            setLoadingItemVisible(true, true)
        }
        isLoading = true
        // Only one page load runs at a time. A new call cancels the previous collection, so a late
        // result cannot append stale items.
        loadJob?.cancel()
        // Source priority: all moments, then collectionId, then playlistId, then my collection,
        // then the default tape. Only the all-moments source is paged, with 10 items per page; the
        // page argument is ignored for the other sources.
        val playlistFlow: Flow<Playlist> = if (params.isAllMoments) {
            val moments: Flow<List<VideoMoment>> = momentsRepository.getMoments(page, 10)
            MomentsPlaylistFlow(moments, this)
        } else if (params.collectionId.length > 0) {
            val moments: Flow<List<VideoMoment>> = videoRepository.getCollectionMoments(params.collectionId)
            CollectionPlaylistFlow(moments, this)
        } else if (params.playlistId.length > 0) {
            playlistRepository.getPlaylist(params.playlistId)
        } else if (params.isMyCollection) {
            myCollectionRepository.getPlaylist()
        } else {
            tapeRepository.getPlaylist()
        }
        val job = TapeItemsFlow(o61(playlistFlow, PlaylistFlowAction(this, null)))
            .collectIn(viewModelScope, PageLoadedCallback(this, page), PageErrorCallback(this))
        // Registered after collectIn returns, so the handler also runs on cancellation and on
        // error.
        job.invokeOnCompletion(PageLoadCompletion(this))
        loadJob = job
    }

    fun onFavoriteClick(moment: TapeMoment) {
        val isFavorite = moment.isFavorite
        authState.isAuthorized().collectFirst(viewModelScope) { isAuthorized: Boolean ->
            if (!isFavorite && !isAuthorized) {
                // Adding to the collection requires a login; the toggle is retried afterwards.
                navigation.openLogin()
                // openData and pendingFavoriteToggle let the toggle be repeated for this moment
                // once login completes.
                openData = moment
                pendingFavoriteToggle = true
            } else {
                viewModelScope.launch(
                    favoriteErrorHandler,
                    block = ToggleFavoriteBlock(this@KinomsTapeViewModel, moment, null) as suspend CoroutineScope.() -> Unit
                )
            }
        }
    }

    fun onDislikeClick(moment: TapeMoment) {
        runAuthorized(moment, isDislike = true) {
            // Captured before the optimistic update so that DislikeErrorHandler can restore the
            // previous like state if the request fails.
            val wasLiked = moment.isLiked
            // The UI is updated before the request runs. On failure the error handler is
            // responsible for rolling it back.
            setDisliked(moment, !moment.isDisliked)
            // Like and dislike are mutually exclusive.
            if (moment.isDisliked) {
                setLiked(moment, false)
            }
            // A newly disliked moment is skipped by scrolling to the next one. Un-disliking keeps
            // the current position.
            if (moment.isDisliked) {
                scrollToNextChannel.trigger(viewModelScope)
            }
            // The event type depends on the state after the toggle, not the state before it.
            analytics.track(
                if (moment.isDisliked) MomentActionEvent(moment.title, moment.id, 14) else MomentEvent(moment.title, moment.id, 18)
            )
            viewModelScope.launch(
                DislikeErrorHandler(CoroutineExceptionHandler.Key, moment, this@KinomsTapeViewModel, wasLiked),
                block = DislikeBlock(this@KinomsTapeViewModel, moment, null) as suspend CoroutineScope.() -> Unit
            )
        }
    }

    fun onLikeClick(moment: TapeMoment) {
        runAuthorized(moment, isLike = true) {
            // Saved before the toggle so that LikeErrorHandler can put the dislike back if the
            // request fails.
            val wasDisliked = moment.isDisliked
            setLiked(moment, !moment.isLiked)
            if (moment.isLiked) {
                setDisliked(moment, false)
            }
            viewModelScope.launch(
                LikeErrorHandler(CoroutineExceptionHandler.Key, moment, this@KinomsTapeViewModel, wasDisliked),
                block = LikeBlock(moment, this@KinomsTapeViewModel, null) as suspend CoroutineScope.() -> Unit
            )
        }
    }

    fun onShow(moment: TapeMoment?) {
        // Each requireNotNull throws IllegalArgumentException when the moment or that field is
        // null.
        analytics.track(TapeEvent(requireNotNull(moment?.title), 11))
        navigation.openContentDetails(
            requireNotNull(moment?.contentId),
            requireNotNull(moment?.contentType),
            requireNotNull(moment?.title)
        )
        openData = null
    }

    fun onPlay(moment: TapeMoment?) {
        analytics.track(MomentEvent(requireNotNull(moment?.title), 19))
        // When the moment has no urls, the player is opened with an empty url.
        val url = moment?.urls?.let { cb.D(it) } ?: ""
        navigation.openPlayer(url, requireNotNull(moment?.id))
        openData = null
    }

    fun onToggleContentScale(moment: TapeMoment?) {
        // Only FIT switches to ZOOM; every other mode, including ZOOM, switches to FIT.
        currentResizeMode = if (currentResizeMode == ResizeMode.RESIZE_MODE_FIT) {
            ResizeMode.RESIZE_MODE_ZOOM
        } else {
            ResizeMode.RESIZE_MODE_FIT
        }
        val event: AnalyticsEvent = if (currentResizeMode == ResizeMode.RESIZE_MODE_ZOOM) {
            TapeEvent(requireNotNull(moment?.title), 13)
        } else {
            MomentActionEvent(requireNotNull(moment?.title), 17)
        }
        analytics.track(event)
        // The mode is persisted only outside all-moments mode. This matches init, which restores
        // the saved mode only in that case.
        if (!params.isAllMoments) {
            playerController.setResizeMode(currentResizeMode)
        }
        mutableResizeMode.post(currentResizeMode)
        openData = null
    }

    fun onResume(moment: TapeMoment, position: Long, isEnded: Boolean) {
        // The playback position is reported in seconds. A finished moment moves the tape on to the
        // next one.
        analytics.track(TapeEvent(moment.trackingId, TimeConverter.toSeconds(position), moment.id, 12))
        if (isEnded) {
            scrollToNextChannel.trigger(viewModelScope)
        }
    }

    fun openContent(
        contentId: String,
        contentType: ContentType,
        title: String,
        position: Long,
        serialTitle: String?,
        episodeId: String?
    ) {
        // Movies are reported by title and other types by serialTitle, falling back to an empty
        // string when serialTitle is null.
        analytics.track(ContentEvent(if (contentType == ContentType.MOVIE) title else serialTitle ?: "", 16))
        // Tape playback is paused before navigating away to the full content.
        mutablePausePlayback.post(Unit)
        navigation.openContent(contentId, contentType, title, position, serialTitle, episodeId)
        openData = null
        // Clearing pendingPosition stops a later emitLoadingState from carrying a position that
        // belongs to this navigation.
        pendingPosition = null
    }

    fun onWatchContentClick(moment: TapeMoment) {
        accessChecker.checkAccess(
            viewModelScope,
            onSuccess = { _: AccessInfo ->
                val type = moment.contentType
                if (type == ContentType.SERIAL) {
                    emitLoadingState(true)
                    serialJob?.cancel()
                    val serialFlow: Flow<Serial> = serialRepository.getSerial(moment.contentId)
                    serialJob = SerialFlow(serialFlow).collectIn(
                        viewModelScope,
                        SerialLoadedCallback(moment, this),
                        SerialErrorCallback(this)
                    )
                } else {
                    // For non-serial content the type must be present; a null type throws
                    // IllegalArgumentException.
                    openContent(moment.contentId, requireNotNull(type), moment.title, moment.position, null, null)
                }
            },
            onPurchases = { subscriptions: List<*> ->
                analytics.track(MomentEvent(moment.title, 16))
                navigation.openSubscriptions(subscriptions)
            },
            onSubscription = { subscription: Subscription ->
                navigation.openPurchase(subscription)
            },
            onNoConnection = {}
        )
    }

    fun setPlaying(isPlaying: Boolean) {
        // Repeated calls with the same value are ignored, so the player is paused or resumed only
        // on a real change.
        if (isPlaying != this.isPlaying) {
            this.isPlaying = isPlaying
            // This flag is consumed by trackPlayStateChange, which reports at most one analytics
            // event per change.
            playStateChanged = true
            if (isPlaying) {
                playbackManager.resume()
            } else {
                playbackManager.pause()
            }
        }
    }

    fun hideOnboarding() {
        val preferences = playerController
        // The stored flag is written only when it is still set. Playback resumes whether or not it
        // was.
        if (preferences.isOnboardingRequired()) {
            preferences.setOnboardingRequired(false)
        }
        mutableOnboardingVisible.post(false)
        setPlaying(true)
    }

    fun refresh() {
        // Paging state is reset and the list is cleared before reloading. The list is reloaded
        // from page 1 without a loading placeholder.
        currentPage = 1
        hasNextPage = true
        itemCount = 0
        clearChannel.send(viewModelScope, Any())
        loadPage(showLoading = false)
    }

    fun trackPlayStateChange(moment: TapeMoment) {
        if (playStateChanged) {
            playStateChanged = false
            analytics.track(if (isPlaying) ContentEvent(moment.title, 19) else MomentActionEvent(moment.title, 15))
        }
    }

    fun setLoadingItemVisible(isVisible: Boolean, isFullScreen: Boolean) {
        if (isVisible) {
            if (loadingItem != null) {
                // The loading item is always the last one in the list.
                updateItemChannel.send(viewModelScope, ItemUpdate(LoadingItem(isFullScreen), itemCount - 1))
            } else {
                // On first show the item is appended rather than updated, and itemCount grows to
                // count it.
                val item = LoadingItem(isFullScreen)
                addItemsChannel.send(viewModelScope, ItemsAddition(listOf(item), false))
                itemCount++
                loadingItem = item
            }
        } else if (loadingItem != null) {
            removeLoadingChannel.send(viewModelScope, Unit)
            // Keeps itemCount in step with the list after the trailing loading item is removed.
            itemCount--
            loadingItem = null
        }
    }

    fun showAndStartTimerHideRecomendationOnboarding() {
        mutableRecommendationOnboardingVisible.post(true)
        viewModelScope.launch {
            // After 3000 ms the recommendation onboarding hides itself. The regular onboarding
            // follows only if it is still required. The delay is cancelled together with
            // viewModelScope.
            delay(3000L)
            mutableRecommendationOnboardingVisible.post(false)
            if (playerController.isOnboardingRequired()) {
                mutableOnboardingVisible.post(true)
            }
        }
    }

    fun setDisliked(moment: TapeMoment, isDisliked: Boolean) {
        moment.isDisliked = isDisliked
        updateItemChannel.send(viewModelScope, ItemUpdate(MomentItem(moment, false)))
    }

    fun setLiked(moment: TapeMoment, isLiked: Boolean) {
        moment.isLiked = isLiked
        updateItemChannel.send(viewModelScope, ItemUpdate(MomentItem(moment, false)))
    }

    // The tape screen's (ResultHost) states and events, over the tape's state above.

    /** The signed-in user's session (the access checker is the app's UserDelegate). */
    val userSession: UserDelegate
        get() = accessChecker

    /** The (authorized, profile) pair seen last; null before the first one. */
    var profileState: Any? = null

    /** Whether the screen is in portrait; the tape starts in portrait. */
    var isPortraitOrientation: Boolean = true

    /** Play or pause the tape's video: the playback commands, and the pause before leaving. */
    val playVideoMomentState: Flow<PlaybackCommand> =
        merge(playbackCommand, pausePlayback.map { PlaybackCommand.PAUSE })

    /** The content whose place in the user's collection changed last; null before any change. */
    val resultState = MutableStateFlow<AddOrRemoveContentToMyCollection?>(null)

    /** The rows to show anew (the moments whose collection state changed). */
    val updateEvents: EventChannel<ItemUpdate>
        get() = updateItemChannel

    /** Ids of moments to take off the tape (left the user's collection while it is shown). */
    val deleteVideoMomentChannel = EventChannel<String>()
    val deleteVideoMomentState: Flow<String> = deleteVideoMomentChannel.receiveFlow()

    /**
     * The changes of the tape's rows: cleared, rows added, a row updated, the loading row gone. The
     * screen collects this anew with each view it creates, so the loading row's channel is read as
     * a flow that can be collected again (removeLoadingEvent can be collected only once).
     */
    val kinomItemsState: Flow<TapeListChange> = merge(
        clearEvent.map { TapeListChange.Clear },
        addItemsEvent.map { TapeListChange.Add(it) },
        updateItemEvent.map { TapeListChange.Update(it) },
        removeLoadingChannel.receiveFlow().map { TapeListChange.RemoveLoading },
    )

    /** A single tape fills the screen (it has the close button); the all-moments tab does not. */
    val fullscreenState: EventFlow<Boolean>
        get() = closeButtonVisible

    /** The recommendation onboarding's visibility (shown for 3 s, then the swipe onboarding). */
    val wwwBrandLogo: EventFlow<Boolean>
        get() = recommendationOnboardingVisible

    /** The swipe onboarding's visibility. */
    val assetsBrandLogo: EventFlow<Boolean>
        get() = onboardingVisible

    /** Whether the screen shows the tape upright (portrait), posted on each orientation change. */
    val mutableVerticalVideo: MutableEventFlow<Boolean> = mutableEventFlow()
    val verticalVideoState: EventFlow<Boolean> = mutableVerticalVideo.asEventFlow()

    /** The resize mode chosen in the moment's menu. */
    val openScaleEvent: EventFlow<ResizeMode>
        get() = resizeModeEvent

    /** The moment's menu asked to turn the screen. */
    val openRotateChannel = EventChannel<Unit>()
    val openRotateEvent: Flow<Unit> = openRotateChannel.receiveFlow()

    /** The share screen of a moment's content. */
    val shareChannel = EventChannel<ShareScreenBundle>()
    val shareEvent: Flow<ShareScreenBundle> = shareChannel.receiveFlow()

    /** A moment whose content card is to open. */
    val openCardChannel = EventChannel<TapeMoment>()
    val openCardEvent: Flow<TapeMoment> = openCardChannel.receiveFlow()

    /** A moment whose full content is to be watched. */
    val watchMovieChannel = EventChannel<TapeMoment>()
    val watchMovieEvent: Flow<TapeMoment> = watchMovieChannel.receiveFlow()

    /** Messages to show (the content was added to the collection). */
    val messageChannel = EventChannel<String>()
    val messageEvent: Flow<String> = messageChannel.receiveFlow()

    /** Whether the user is authorized, posted when the session is read on resume. */
    val authorizationChannel = EventChannel<Boolean>()
    val authorizationEvent: Flow<Boolean> = authorizationChannel.receiveFlow()

    /**
     * The player moves on to the next moment (a moment ended or was disliked); collected anew with
     * each view, as [kinomItemsState].
     */
    val playerEvents: Flow<Unit>
        get() = scrollToNextChannel.receiveFlow()

    fun onOrientationChanged(isPortrait: Boolean) {
        isPortraitOrientation = isPortrait
        mutableVerticalVideo.post(isPortrait)
    }

    /** The authorization state read last; null before the first read. */
    var lastAuthorized: Boolean? = null

    /** The session was read on resume: a changed authorization state is posted to the screen. */
    fun onAuthorizationChanged(isAuthorized: Boolean) {
        if (lastAuthorized != null && lastAuthorized != isAuthorized) {
            authorizationChannel.send(viewModelScope, isAuthorized)
        }
        lastAuthorized = isAuthorized
        val moment = openData
        // A toggle asked for before the login is repeated once the user is authorized.
        if (isAuthorized && moment != null) {
            when {
                pendingFavoriteToggle -> {
                    pendingFavoriteToggle = false
                    onFavoriteClick(moment)
                }
                pendingLikeToggle -> {
                    pendingLikeToggle = false
                    onLikeClick(moment)
                }
                pendingDislikeToggle -> {
                    pendingDislikeToggle = false
                    onDislikeClick(moment)
                }
            }
        }
    }

    /** A changed profile (another user, or the same after login) reloads the tape from page 1. */
    fun onProfileChanged(state: Any?) {
        val previous = profileState
        profileState = state
        if (previous != null && previous != state) {
            refresh()
        }
    }

    /** The moment's menu asked to turn the screen. */
    fun onRotateClick() {
        openRotateChannel.send(viewModelScope, Unit)
    }

    /** Shares the link of the content [moment] comes from. */
    fun onShareClick(moment: TapeMoment?) {
        if (moment == null) return
        val linkProvider = LinkProvider()
        val link = if (moment.contentType == ContentType.SERIAL) {
            linkProvider.getSerialLink(moment.contentId)
        } else {
            linkProvider.getMovieLink(moment.contentId)
        }
        shareChannel.send(viewModelScope, ShareCommand.create(link.toString(), context.getString(R.string.kinoms_tape__share_kinom)))
        openData = null
    }

    /** The moment's menu asked for the content's card. */
    fun onCardClick(moment: TapeMoment?) {
        if (moment != null) openCardChannel.send(viewModelScope, moment)
    }

    /** The moment's menu asked to watch the content. */
    fun onWatchClick(moment: TapeMoment?) {
        if (moment != null) watchMovieChannel.send(viewModelScope, moment)
    }

    /** A moment of the collection was removed while the user's collection is on the tape. */
    fun onCollectionChanged(event: Analytics.AnalyticsEvent) {
        val id = when (val content = event.content) {
            is UiVideoMoment -> content.id
            is VideoMoment -> content.id
            is String -> content
            else -> return
        }
        if (params.isMyCollection &&
            event.target == Analytics.AnalyticsTarget.MY_VIDEO_MOMENT &&
            event.action == Analytics.AnalyticsAction.REMOVE
        ) {
            deleteVideoMomentChannel.send(viewModelScope, id)
        }
    }

    class Params(
        val playlistId: String,
        val title: String,
        val collectionId: String,
        val origin: String,
        val isMyCollection: Boolean,
        val isAllMoments: Boolean,
    ) {
        companion object {
            /**
             * The tape fragment's names for the same arguments: idPlaylist is playlistId,
             * namePlaylist the title, contentId the collection whose moments are shown,
             * idVideoMoment the moment the tape was opened from (origin), isFromUserCollection
             * isMyCollection and momentFeed isAllMoments.
             */
            operator fun invoke(
                idPlaylist: String,
                idVideoMoment: String,
                contentId: String,
                namePlaylist: String,
                isFromUserCollection: Boolean,
                momentFeed: Boolean,
            ): Params = Params(idPlaylist, namePlaylist, contentId, idVideoMoment, isFromUserCollection, momentFeed)
        }
    }
}
