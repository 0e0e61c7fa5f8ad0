/*
 * Drives a movie or serial card: loadCard joins the content, its moments, the user's watching
 * item, similar items and a connectivity flag into one CardData per user change. It keeps the
 * content and watching item in mutable fields and pushes the header, progress, availability,
 * button, episodes, moments and related rows into separate shared flows that the screen collects.
 * The play, progress and button methods read those fields, so most of them do nothing useful until
 * the first CardData has arrived. Playback goes through the user access check, and an access
 * listener replays the requested episode or the current content after sign-in. Failures end up as
 * ResultState.Error in uiState.
 */
package ru.valnovia.apps.viju

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.vellanix.apps.tv1000play.model.models.content.Movie
import ru.vellanix.apps.tv1000play.model.models.content.Serial
import ru.vellanix.apps.tv1000play.model.models.content.WatchingItem
import ru.vellanix.apps.tv1000play.model.models.videomoment.VideoMoment
import ru.valnovia.apps.viju.ItemDetails as Episode
import ru.valnovia.apps.viju.UiContent as Season
import ru.valnovia.apps.viju.PaywallState as SubscriptionStatus
import ru.valnovia.apps.viju.ProgramContent as KinomItem

/**
 * params fixes the one content id and kind this model loads for its whole life; every repository
 * call below is keyed by params.contentId.
 */
class CardMovieViewModel(
    internal val params: Params,
    private val movieRepository: MovieRepository,
    private val serialRepository: SerialRepository,
    private val videoMomentRepository: VideoMomentsSource,
    private val loadWatchingItems: LoadWatchingItemsUseCase,
    private val similarContentRepository: SimilarContentRepository,
    private val featureToggleManager: AddVideosToMyCollectionUseCase,
    private val priceFormatter: PriceFormatter,
    private val connectivityObserver: ObserveConnectivityFlag,
    internal val resources: ResourcesProvider,
    internal val collectionRepository: CollectionRepository,
    private val accessRepository: AccessRepository,
    internal val eventLogger: Analytics2,
    internal val playerNavigator: PlayerNavigator,
    private val userRepository: UserRepository,
) : ViewModel() {
    /**
     * Set on each CardData in loadCard. The button, availability, season lookup, play and share
     * code all read it and skip or fall back while it is null.
     */
    internal var currentContent: ContentItem? = null
    /**
     * The last watching item passed to updateProgress; playCurrent resumes from it before falling
     * back to the content's first episode.
     */
    internal var currentPlayback: UiWatchingItem? = null
    /**
     * The episode last passed to playEpisode, cleared by its success callback; the access listener
     * replays it after sign-in instead of the current content.
     */
    private var pendingEpisode: Episode? = null
    /**
     * Set only when onPlayClick sends the user to the subscription screen.
     */
    internal var playerRequested: Boolean = false
    /**
     * True when the loaded content is in the user's collection or the connectivity flag was true
     * at the last CardData; onPlayClick checks it.
     */
    internal var hasAccess = false
    /**
     * This flag and listsUpdated are set together right before purchase options are shown from a
     * user-started play.
     */
    internal var listsLoaded = false
    internal var listsUpdated = false

    /** The access (sign-in) events, under the name the screen reads. */
    internal val sessionRepository: AccessRepository get() = accessRepository

    /** What the card's moments are of (moments from the movie or from the serial), as its moments row reads. */
    internal val contentTypeLabel: String get() = getContentTypeLabel()

    /**
     * Starts as Loading and returns to Loading on each loadCard call. Each CardData sets it to
     * Empty, and both error handlers set it to Error.
     */
    private val _uiState = MutableStateFlow<ResultState>(ResultState.Loading)
    /**
     * Exposes the backing state flow itself, so loadCard below can map over it.
     */
    val uiState: MutableStateFlow<ResultState> = _uiState

    /**
     * Each row's private emitter below is written with tryEmit from loadCard or the update
     * helpers, and the screen collects the read-only view paired with it.
     */
    private val headerState: MutableSharedFlow<UiSetVideo> = flowObserver()
    val headerFlow: SharedFlow<UiSetVideo> = headerState.asSharedFlow()

    private val episodesState: MutableSharedFlow<List<Episode>> = flowObserver()
    val episodesFlow: SharedFlow<List<Episode>> = episodesState.asSharedFlow()

    private val relatedItemsState: MutableSharedFlow<List<KinomItem>> = flowObserver()
    val relatedItemsFlow: SharedFlow<List<KinomItem>> = relatedItemsState.asSharedFlow()

    private val buttonTextState: MutableSharedFlow<String> = flowObserver()
    val buttonTextFlow: SharedFlow<String> = buttonTextState.asSharedFlow()

    private val buttonVisibleState: MutableSharedFlow<Boolean> = flowObserver()
    val buttonVisibleFlow: SharedFlow<Boolean> = buttonVisibleState.asSharedFlow()

    private val availabilityTextState: MutableSharedFlow<String> = flowObserver()
    val availabilityTextFlow: SharedFlow<String> = availabilityTextState.asSharedFlow()

    private val availabilityVisibleState: MutableSharedFlow<Boolean> = flowObserver()
    val availabilityVisibleFlow: SharedFlow<Boolean> = availabilityVisibleState.asSharedFlow()

    private val availabilityIconState: MutableSharedFlow<Int> = flowObserver()
    val availabilityIconFlow: SharedFlow<Int> = availabilityIconState.asSharedFlow()

    private val momentsState: MutableSharedFlow<List<UiVideoMoment>> = flowObserver()
    val momentsFlow: SharedFlow<List<UiVideoMoment>> = momentsState.asSharedFlow()

    private val subtitleState: MutableSharedFlow<String> = flowObserver()
    val subtitleFlow: SharedFlow<String> = subtitleState.asSharedFlow()

    private val progressState: MutableSharedFlow<ViewedVideo> = flowObserver()
    val progressFlow: SharedFlow<ViewedVideo> = progressState.asSharedFlow()

    private val progressVisibleState: MutableSharedFlow<Boolean> = flowObserver()
    val progressVisibleFlow: SharedFlow<Boolean> = progressVisibleState.asSharedFlow()

    /**
     * One-off messages for the screen, kept apart from the row flows.
     */
    internal val messageEvent = SingleFlowEvent<String>()
    val messageFlow = messageEvent.flow

    /** True while the card loads; the screen shows its shimmer then. */
    val loadCard: Flow<Boolean> = uiState.map { it == ResultState.Loading }

    /** The loaded content's title. */
    val titleFlow: Flow<String> = headerFlow.map { it.video.title }

    /** The loaded content's description. */
    val descriptionFlow: Flow<String> = headerFlow.map { it.video.description }

    /**
     * Whether the loaded content is in the user's collection; read again after every change of
     * the collection made by the card.
     */
    val inMyArea: Flow<Boolean> = combine(headerFlow, collectionRepository.observeMyArea()) { header, _ ->
        header.video.inUserCollection
    }

    /**
     * Used as the failure callback of loadCard's collection; it puts the error message, or an
     * empty text, into uiState with the flag false.
     */
    internal val errorHandler: (Throwable) -> Unit = {
        _uiState.tryEmit(ResultState.Error(it.localizedMessage ?: "", false))
    }

    /**
     * Guards the collection toggle in onPlayClick. The add and remove exceptions get their own
     * localized texts, and any other error shows its message; all of them are emitted with the
     * flag true, unlike errorHandler.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        val errorText = when (exception) {
            is AddVideoException -> resources.getString(R.string.card_movie__error_add_to_my_collection_text)
            is VideoRemoveException -> resources.getString(R.string.card_movie__error_remove_to_my_collection_text)
            else -> exception.localizedMessage ?: ""
        }
        _uiState.tryEmit(ResultState.Error(errorText, true))
    }

    /**
     * The order matters: the title event is logged first for a known name, then loading starts,
     * and only then are the sign-in listener and the collection subscription added.
     */
    init {
        // With an empty name the title is taken from the loaded content in loadCard instead.
        if (params.videoName.isNotEmpty()) setTitle(params.videoName)
        loadCard()
        // A sign-in replays the pending request with fromUser false, so a failed replay never
        // opens purchase or subscription screens by itself.
        accessRepository.addListener { authorized ->
            resumePendingPlayback(authorized)
        }
        // A change of the collection made elsewhere (the tape, my collection) marks the card's content too.
        collectionRepository.subscribe(FavoriteChangeHandler(this))
    }

    /**
     * A guest gets a flow that emits one null. Because combine in loadCard waits for every source,
     * this lets the card still load without a watching item.
     */
    private fun watchingFlow(authorized: Boolean, contentId: String): Flow<UiWatchingItem?> = if (authorized) {
        // The watching items for this content are requested with the arguments 1 and 999 and
        // wrapped into one UiWatchingItem flow.
        val watchingItems: Flow<List<WatchingItem>> = loadWatchingItems(contentId, 1, 999)
        WatchingItemFlow(watchingItems)
    } else {
        flow<UiWatchingItem?> { emit(null) }
    }

    /**
     * Picks the offer marked default, or else the first one; an empty offer list makes first()
     * throw. Each call starts another collection in viewModelScope.
     */
    private fun updateSubscription(status: SubscriptionStatus, watchingItem: UiWatchingItem?) {
        userRepository.getSubscriptionOffersFlow().launchIn(viewModelScope) { offers ->
            updateButton(status, offers.firstOrNull { it.isDefault == true } ?: offers.first(), watchingItem)
        }
    }

    /** The watch button for the access state's subscription [status] and the user's [watchingItem]. */
    internal fun observeSubscription(status: ru.valnovia.apps.viju.SubscriptionStatus, watchingItem: UiWatchingItem?) =
        updateSubscription(status.toPaywallState(), watchingItem)

    /** The card content's watching item of the signed-in user, loaded anew. */
    internal fun loadWatchingItem(): Flow<UiWatchingItem?> = watchingFlow(true, params.contentId)

    /**
     * Does nothing before content is loaded. For unavailable or soon-available content, the button
     * text gets the availability wording but the button is hidden.
     */
    private fun updateButton(status: SubscriptionStatus, offer: SubscriptionOffer, watchingItem: UiWatchingItem?) {
        val content = currentContent ?: return
        when (content.availabilityKind()) {
            AvailabilityStatus.Unavailable,
            AvailabilityStatus.AvailableSoon -> {
                buttonTextState.tryEmit(buildAvailabilityText(content))
                buttonVisibleState.tryEmit(false)
            }
            else -> {
                // Any known subscription state shows an offer text: a trial text built from the
                // trial period when one is available, or else the price, currency and period.
                // NotFound shows watch, or continue when a watching item exists.
                val string = when (status) {
                    SubscriptionStatus.Active,
                    SubscriptionStatus.Pending,
                    SubscriptionStatus.Inactive -> if (offer.trialAvailable) {
                        resources.getString(
                            R.string.card_movie__watch_subscription_for_1_rouble,
                            offer.trialPeriodUnit.format(resources, offer.trialPeriod.toInt())
                        )
                    } else {
                        resources.getString(
                            R.string.card_movie__watch_subscription_for_text,
                            offer.price,
                            offer.currency,
                            offer.periodUnit.format(resources, offer.period.toInt())
                        )
                    }
                    SubscriptionStatus.NotFound -> resources.getString(
                        if (watchingItem == null) {
                            R.string.card_movie__watch_text
                        } else {
                            R.string.card_movie__continue_watching_text
                        }
                    )
                }
                buttonVisibleState.tryEmit(true)
                buttonTextState.tryEmit(string)
            }
        }
    }

    /**
     * Ignores sign-outs. After sign-in, a pending episode takes priority over the card's own
     * content.
     */
    private fun resumePendingPlayback(authorized: Boolean) {
        if (authorized) {
            val episode = pendingEpisode
            if (episode != null) {
                playEpisode(episode, false)
            } else {
                playCurrent(false)
            }
        }
    }

    /**
     * Content that is neither in the collection nor accessible opens the subscription screen.
     * Otherwise the collection is toggled in a coroutine whose failures go through
     * exceptionHandler; a null content counts as not in the collection.
     */
    fun onPlayClick() {
        if (!currentContent?.inUserCollection.orFalse() && !hasAccess) {
            playerNavigator.showSubscription()
            playerRequested = true
        } else {
            // This throws if pressed before the first CardData while hasAccess is true.
            val content = requireNotNull(currentContent)
            viewModelScope.launch(exceptionHandler) {
                toggleCollection(content)
            }
        }
    }

    /**
     * Returns null when the card is not a serial or no season holds an episode with the same
     * itemId, and the first matching season otherwise.
     */
    private fun findEpisodeSeason(episode: Episode): Season? {
        val serial = currentContent as? UiSerial
        return serial?.seasons?.firstOrNull { season ->
            season.episodes.any { it.itemId == episode.itemId }
        }
    }

    /**
     * Wording depends on the card's kind: movie, serial, or anything else as an episode.
     * UnavailableSoon shows the days left to license end, AvailableSoon shows the license start
     * date, and Unavailable shows a not-available text; any other status gives an empty string.
     */
    private fun buildAvailabilityText(content: ContentItem): String {
        return when (content.availabilityKind()) {
            AvailabilityStatus.UnavailableSoon -> resources.getString(
                when (contentKindOf(content)) {
                    ContentKind.MOVIE -> R.string.card_movie__movie_available_for_x
                    ContentKind.SERIAL -> R.string.card_movie__serial_available_for_x
                    else -> R.string.card_movie__episode_available_for_x
                },
                PeriodUnit.Day.format(resources, content.daysToLicenseEnd())
            )
            AvailabilityStatus.AvailableSoon -> resources.getString(
                R.string.card_movie__available_from_x,
                content.licenseStartDate()
            )
            AvailabilityStatus.Unavailable -> resources.getString(
                when (contentKindOf(content)) {
                    ContentKind.MOVIE -> R.string.card_movie__movie_is_not_available_yet
                    ContentKind.SERIAL -> R.string.card_movie__serial_is_not_available_yet
                    else -> R.string.card_movie__episode_not_available
                }
            )
            else -> ""
        }
    }

    /**
     * Throws for any kind that Params.contentType does not map to movie or serial.
     */
    private fun getContentTypeLabel(): String {
        return resources.getString(
            when (params.contentType()) {
                ContentKind.MOVIE -> R.string.card_movie__moments_from_movie_text
                ContentKind.SERIAL -> R.string.card_movie__moments_from_serial_text
                else -> throw IllegalStateException("Current content type [$this] not support!")
            }
        )
    }

    /**
     * A watched episode that is not fully available takes over from the card's content. For
     * example, a watched episode whose status is Unavailable drives the text and icon, while an
     * available one leaves the card's own status in charge.
     */
    private fun updateAvailability(watchingItem: UiWatchingItem?) {
        val episodeAvailability = watchingItem?.content?.availabilityKind()
        val isEpisode = watchingItem != null &&
            contentKindOf(watchingItem.content) == ContentKind.EPISODE &&
            episodeAvailability != AvailabilityStatus.Available
        val content = if (isEpisode) watchingItem?.content else currentContent
        val availability = content?.availabilityKind()
        // Content ending soon with 14 or fewer available days hides the block and sets no icon.
        // With 10 days it is hidden; with 20 days it goes on to show the text.
        if (availability == AvailabilityStatus.UnavailableSoon && content?.availableDaysCount().orZero() <= 14) {
            availabilityVisibleState.tryEmit(false)
            return
        }
        if (isEpisode) {
            when (episodeAvailability) {
                AvailabilityStatus.Unavailable,
                AvailabilityStatus.AvailableSoon,
                AvailabilityStatus.UnavailableSoon -> {
                    var textContent: ContentItem? = null
                    if (episodeAvailability == AvailabilityStatus.UnavailableSoon) {
                        // When every episode of the serial ends its license on the same day, the
                        // serial itself is described; otherwise the watched episode is. An empty
                        // episode list counts as the same day, since all() on an empty list is
                        // true.
                        val episodes = (currentContent as? UiSerial)?.seasons?.flatMap { it.episodes }
                        val sameLicenseEnd = episodes?.all { it.licenseEndDay == episodes.firstOrNull()?.licenseEndDay }
                        if (sameLicenseEnd.orFalse()) {
                            textContent = requireNotNull(currentContent)
                        } else if (watchingItem != null) {
                            textContent = watchingItem.content
                        }
                    } else if (watchingItem != null) {
                        textContent = watchingItem.content
                    }
                    availabilityTextState.tryEmit(buildAvailabilityText(requireNotNull(textContent)))
                    availabilityVisibleState.tryEmit(true)
                }
                else -> availabilityVisibleState.tryEmit(false)
            }
            // The icon is emitted even when the block was hidden just above: info for ending soon,
            // a clock for starting soon, and a lock otherwise.
            availabilityIconState.tryEmit(
                when (episodeAvailability) {
                    AvailabilityStatus.UnavailableSoon -> R.drawable.ic_info
                    AvailabilityStatus.AvailableSoon -> R.drawable.ic_time
                    else -> R.drawable.ic_locked
                }
            )
        } else {
            // Nothing is emitted before the content is loaded.
            val item = currentContent ?: return
            if (item.availabilityKind() == AvailabilityStatus.UnavailableSoon) {
                availabilityTextState.tryEmit(buildAvailabilityText(item))
                availabilityVisibleState.tryEmit(true)
                availabilityIconState.tryEmit(R.drawable.ic_info)
            } else {
                availabilityVisibleState.tryEmit(false)
            }
        }
    }

    /**
     * Refreshes the card for a watching item delivered from outside loadCard. Progress and
     * availability are updated at once, and the button follows each new user or offer emission.
     * Each call starts one more combined collection in viewModelScope.
     */
    fun handleNewWatchingItem(watchingItem: UiWatchingItem?) {
        updateProgress(watchingItem)
        updateAvailability(watchingItem)
        val userFlow = userRepository.getUserFlow()
        val offersFlow = userRepository.getSubscriptionOffersFlow()
        combine(userFlow, offersFlow) { user, offers -> Pair(user, offers) }
            .launchIn(viewModelScope) { pair ->
                val user = pair.first
                val offers = pair.second
                val status = user.toSubscriptionStatus()
                val offer = offers.firstOrNull { it.isDefault == true }
                // An empty offer list makes first() throw.
                updateButton(status, offer ?: offers.first(), watchingItem)
            }
        val content = currentContent
        // For a serial, the episodes row switches to the watched episode's season; without one it
        // falls back to the lowest season position.
        if (content is UiSerial) {
            val seasons = content.seasons
            val episode = watchingItem?.content as? Episode
            var seasonNumber: Int? = null
            if (episode != null) {
                val season = findEpisodeSeason(episode)
                if (season != null) {
                    seasonNumber = season.position
                }
            }
            updateSeasonMoments(seasons, seasonNumber)
        }
    }

    /**
     * With a season number, only the season at that position is used, and a missing one gives
     * nothing. Without a number, the lowest position wins: positions 2 and 1 pick season 1.
     * Episodes are sorted by height, and an empty result emits nothing, so the row keeps its
     * previous list.
     */
    private fun updateSeasonMoments(seasons: List<Season>, seasonNumber: Int?) {
        val episodes = if (seasonNumber != null) {
            seasons.firstOrNull { it.position == seasonNumber }?.episodes
        } else {
            seasons.minByOrNull { it.position }?.episodes
        }
        val sorted = episodes?.sortedBy { it.height } ?: emptyList()
        if (sorted.isNotEmpty()) {
            episodesState.tryEmit(sorted)
        }
    }

    /**
     * Stores the item for playCurrent before emitting. A null item emits a progress with empty
     * texts and zero times.
     */
    private fun updateProgress(watchingItem: UiWatchingItem?) {
        currentPlayback = watchingItem
        if (watchingItem == null) {
            progressState.tryEmit(
                ViewedVideo(
                    isUserSubscribed = false,
                    videoName = "",
                    viewTime = 0L,
                    totalTime = 0L,
                    watchDuration = ""
                )
            )
            return
        }
        val content = watchingItem.content
        val duration = content.duration()
        val offset: Long = watchingItem.offset
        val videoName = when (content) {
            is Episode -> {
                val episodeSeason = findEpisodeSeason(content)
                val seasonNumber = episodeSeason?.position
                // An episode with height 0 takes the height of the season episode whose itemId
                // equals its id, or 0 if none matches.
                val episodeNumber = if (content.height != 0) {
                    content.height
                } else {
                    val episode = episodeSeason?.episodes?.firstOrNull {
                        it.itemId == content.id
                    }
                    episode?.height.orZero()
                }
                // Without a known season, the single-episode text uses the item's own height, not
                // the looked-up one.
                if (seasonNumber != null) {
                    resources.getString(
                        R.string.card_movie__episode_title_text,
                        seasonNumber.toString(),
                        episodeNumber.toString()
                    )
                } else {
                    resources.getString(
                        R.string.card_movie__single_episode_title_text,
                        content.height.toString()
                    )
                }
            }
            else -> ""
        }
        // The remaining time is duration minus offset, shown in hours and minutes without seconds.
        val leftTime = formatDuration(
            duration - offset,
            "",
            showHours = true,
            showMinutes = true,
            showSeconds = false,
        ) { resources.getString(it) }

        // Without loaded content the user is treated as subscribed. The view time is raised to at
        // least 30000: an offset of 12000 gives 30000, and 45000 stays 45000.
        val viewedVideo = ViewedVideo(
            isUserSubscribed = currentContent?.isUserSubscribed ?: true,
            videoName = videoName,
            viewTime = if (offset >= 30000L) watchingItem.offset else 30000L,
            totalTime = duration,
            watchDuration = resources.getString(R.string.card_movie__left_text, leftTime)
        )
        progressState.tryEmit(viewedVideo)
    }

    /**
     * Can be called again to reload; it first resets uiState to Loading.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    internal fun loadCard() {
        _uiState.tryEmit(ResultState.Loading)
        // Every user emission refreshes the collection, and flatMapLatest cancels the previous
        // user's combined sources so only the latest user's data arrives.
        userRepository.getUserFlow()
            .onEach { collectionRepository.refresh() }
            .flatMapLatest { user ->
                val contentFlow: Flow<ContentItem> = when (params.contentType()) {
                    ContentKind.MOVIE -> {
                        val movies: Flow<Movie> = movieRepository.getMovie(params.contentId)
                        UiMovieFlow(movies)
                    }
                    ContentKind.SERIAL -> {
                        val serials: Flow<Serial> = serialRepository.fetchSerial(params.contentId)
                        UiSerialFlow(serials)
                    }
                    else -> throw IllegalStateException("Current content type [$params] not support!")
                }
                // Moment failures turn into an empty list so they cannot block the combine;
                // failures in the other sources reach errorHandler.
                val momentsFlow = videoMomentRepository.getMoments(params.contentId)
                    .map { moments: List<VideoMoment> -> moments.map { it.toUiVideoMoment() } }
                    .catch { emit(emptyList()) }
                // An empty user id marks a guest, so no watching items are requested.
                val watchingItemFlow = watchingFlow(user.id != "", params.contentId)
                val similarFlow = similarContentRepository.getSimilar(params.contentId, 1, 10, 10)
                val accessFlagFlow: Flow<Boolean> = connectivityObserver()
                // combine emits nothing until all five sources have emitted once, then emits again
                // whenever any of them changes.
                combine(
                    contentFlow,
                    momentsFlow,
                    watchingItemFlow,
                    similarFlow,
                    accessFlagFlow
                ) { content, moments, watchingItem, similarItems, accessFlag ->
                    val profile = if (user.id == "") null else user
                    CardData(
                        content,
                        profile,
                        moments,
                        watchingItem,
                        similarItems.map { it.toKinomItem() },
                        accessFlag
                    )
                }
            }
            .launchIn(viewModelScope, { data ->
                currentContent = data.content
                hasAccess = data.content.inUserCollection || data.accessFlag
                // The header carries the collection repository's loaded state as it is at this
                // moment.
                headerState.tryEmit(UiSetVideo(data.content, collectionRepository.loadedState.value))
                _uiState.tryEmit(ResultState.Empty)
                val title = data.content.title
                if (params.videoName.isEmpty()) {
                    setTitle(title)
                }
                // updateProgress stores currentPlayback before availability and the button use the
                // same watching item.
                updateProgress(data.watchingItem)
                updateAvailability(data.watchingItem)
                updateSubscription(data.user.toSubscriptionStatus(), data.watchingItem)

                val moments = data.moments
                subtitleState.tryEmit(getContentTypeLabel())
                momentsState.tryEmit(moments)
                // Moment counts are logged only when there are moments, with code 7 for movies and
                // 8 for serials.
                if (moments.isNotEmpty()) {
                    val size = moments.size
                    when (params.contentType()) {
                        ContentKind.MOVIE -> eventLogger.log(CardEvent(size, 7))
                        ContentKind.SERIAL -> eventLogger.log(CardEvent(size, 8))
                        else -> {}
                    }
                }

                val content = data.content
                // For a serial, the episodes row opens on the watched episode's season, or on the
                // lowest season position.
                if (content is UiSerial) {
                    val seasons = content.seasons
                    val watched = data.watchingItem?.content
                    val episode = if (watched is Episode) watched else null
                    val episodeSeason = episode?.let { findEpisodeSeason(it) }
                    updateSeasonMoments(seasons, episodeSeason?.position)
                }
                when (params.contentType()) {
                    ContentKind.MOVIE -> eventLogger.log(ContentEvent(title, 7))
                    ContentKind.SERIAL -> eventLogger.log(ContentEvent(title, 8))
                    else -> {}
                }

                val similarItems = data.similarItems
                // An empty similar list neither logs nor emits, so the related row keeps whatever
                // it showed before.
                if (similarItems.isNotEmpty()) {
                    when (params.contentType()) {
                        ContentKind.MOVIE -> eventLogger.log(
                            ContentActionEvent(currentContent?.fullName() ?: "", currentContent?.id ?: "", 8)
                        )
                        ContentKind.SERIAL -> eventLogger.log(
                            ContentEvent(currentContent?.fullName() ?: "", currentContent?.id ?: "", 11)
                        )
                        else -> {}
                    }
                    relatedItemsState.tryEmit(similarItems)
                }
            }, errorHandler)
    }

    /**
     * Only logs an event for movie cards; for other kinds it does nothing.
     */
    private fun setTitle(title: String) {
        if (params.contentType() == ContentKind.MOVIE) {
            eventLogger.log(CardEvent(title, 6))
        }
    }

    /**
     * The success callback opens the player for this episode with a watching item built from it,
     * logs the play, and clears the pending episode. fromUser decides whether purchase or
     * subscription screens may open.
     */
    fun playEpisode(episode: Episode, fromUser: Boolean) {
        userRepository.checkAccess(
            viewModelScope,
            onSuccess = {
                playerNavigator.openPlayer(
                    episode.itemId,
                    ContentKind.SERIAL,
                    episode.name,
                    params.videoName,
                    episode.toWatchingItem(),
                    (currentContent as? UiSerial)?.serialId,
                    "video_player_request_code"
                )
                eventLogger.log(
                    ContentActionEvent(params.videoName, findEpisodeSeason(episode)?.title ?: "", episode.name, 5)
                )
                pendingEpisode = null
            },
            onPurchases = {
                if (fromUser) {
                    listsLoaded = true
                    listsUpdated = true
                    playerNavigator.showPurchaseOptions(it)
                }
            },
            onSubscription = { subscription ->
                if (fromUser) {
                    playerNavigator.openSubscription(subscription)
                }
            },
            onNoConnection = {
                _uiState.tryEmit(
                    ResultState.Error(resources.getString(R.string.error_no_connection_text), false)
                )
            }
        )
        // Recorded right after the access check is started, so a sign-in replays this episode
        // through resumePendingPlayback.
        pendingEpisode = episode
    }

    /**
     * Plays the stored watching item, or else the first listed episode of the first listed season
     * for a serial, or else the content itself. Nothing opens when neither exists.
     */
    fun playCurrent(fromUser: Boolean) {
        userRepository.checkAccess(
            viewModelScope,
            onSuccess = {
                val watchingItem = currentPlayback
                val content = currentContent
                var item: UiWatchingItem = watchingItem ?: (if (content is UiSerial) {
                    content.seasons.firstOrNull()?.episodes?.firstOrNull()?.toWatchingItem()
                } else {
                    content?.toWatchingItem()
                }) ?: return@checkAccess

                val target: ContentItem? = when (contentKindOf(item.content)) {
                    ContentKind.EPISODE -> {
                        val episode = item.content as Episode
                        val availability = episode.availabilityKind()
                        // An episode that is neither available nor ending soon is swapped for a
                        // playable one. First choice is a later episode in the same season, then
                        // any in a later season, then any at all. For example, a locked S2E3 with
                        // a playable S2E5 picks S2E5; list order decides among matches.
                        if (availability == AvailabilityStatus.Available || availability == AvailabilityStatus.UnavailableSoon) {
                            episode
                        } else {
                            // Fall back to the nearest episode that can be watched
                            val seasons = (currentContent as UiSerial).seasons
                            val availableEpisodes = seasons.map { it.episodes }.flatten().filter {
                                val status = it.availabilityKind()
                                status == AvailabilityStatus.Available || status == AvailabilityStatus.UnavailableSoon
                            }
                            val laterEpisodes = availableEpisodes.filter { it.seasonNumber >= episode.seasonNumber }
                            laterEpisodes.firstOrNull {
                                it.seasonNumber == episode.seasonNumber && it.height >= episode.height
                            } ?: laterEpisodes.firstOrNull() ?: availableEpisodes.firstOrNull()
                        }
                    }
                    else -> item.content
                }
                val current = item.content
                if (current is Episode && target is Episode) {
                    // A new item with no resume offset is built only when the target differs in
                    // season or height, so the same episode keeps its offset.
                    if (target.seasonNumber != current.seasonNumber || target.height != current.height) {
                        item = target.toWatchingItem()
                    }
                }
                playerNavigator.openPlayer(
                    item.content.id,
                    params.contentType(),
                    item.content.fullName(),
                    params.videoName,
                    item,
                    (content as? UiSerial)?.serialId,
                    "video_player_request_code"
                )
                if (watchingItem != null) {
                    val contentName = content?.fullName() ?: ""
                    val watchedEpisode = watchingItem.content as? Episode
                    val seasonTitle = watchedEpisode?.let { findEpisodeSeason(it) }?.title ?: ""
                    val episodeTitle = watchingItem.content.title
                    when (params.contentType()) {
                        ContentKind.MOVIE -> eventLogger.log(ContentEvent(contentName, 6))
                        ContentKind.SERIAL -> eventLogger.log(EpisodeEvent(contentName, seasonTitle, episodeTitle, 6))
                        else -> {}
                    }
                }
                val title = content?.title ?: ""
                if (params.contentType() == ContentKind.MOVIE) {
                    eventLogger.log(ContentActionEvent(title, 4))
                }
            },
            onPurchases = {
                if (fromUser) {
                    listsLoaded = true
                    listsUpdated = true
                    playerNavigator.showPurchaseOptions(it)
                }
            },
            onSubscription = { subscription ->
                if (fromUser) {
                    playerNavigator.openSubscription(subscription)
                }
            },
            onNoConnection = {
                _uiState.tryEmit(
                    ResultState.Error(resources.getString(R.string.error_no_connection_text), false)
                )
            }
        )
    }

    /** Shares the link of the loaded movie or serial card. */
    fun shareCardContent() {
        // Does nothing until the content has loaded.
        val content = currentContent ?: return
        val isSerial = params.contentType() == ContentKind.SERIAL
        playerNavigator.shareContent(
            content.id,
            isSerial,
            resources.getString(if (isSerial) R.string.card_movie__share_serial else R.string.card_movie__share_movie)
        )
    }

    /** Shares the link of the card [moment] comes from. */
    fun shareVideoMoment(moment: UiVideoMoment) {
        // The serial flag comes from the moment's own type, not from the card's params.
        playerNavigator.shareContent(
            moment.contentId,
            moment.contentType == ContentType.SERIAL,
            resources.getString(R.string.kinoms_tape__share_kinom)
        )
    }

    data class Params(
        val contentId: String,
        val typeContent: ContentKind,
        val videoName: String,
    ) {
        // The kinds at ordinals 2 and 3 are shown as a serial card
        fun contentType(): ContentKind {
            // A kind at any other ordinal is returned unchanged, so the movie and serial branches
            // elsewhere only see these mapped kinds.
            return when (typeContent.ordinal) {
                2, 3 -> ContentKind.SERIAL
                else -> typeContent
            }
        }
    }
}
