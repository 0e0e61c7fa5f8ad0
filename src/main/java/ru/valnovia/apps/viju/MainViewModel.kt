package ru.valnovia.apps.viju

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.vellanix.apps.tv1000play.model.models.mainpage.DisplayType
import ru.valnovia.apps.viju.ItemDetails as Episode
import ru.valnovia.apps.viju.MainScreenState as ContentState
import ru.valnovia.apps.viju.ContentView2 as ContentView
import ru.valnovia.apps.viju.ContentMappersKt as GenreMapper

/**
 * Builds the main page from paged display blocks and keeps mainItems in step with the shown list
 * through insert, update and remove events.
 */
class MainViewModel constructor(
    private val mainPageSource: MainPageSource,
    private val resourcesProvider: ResourcesProvider,
    private val userDelegate: UserDelegate,
    private val contentListProvider: ContentListProvider,
    private val deleteWatchingItemUseCase: DeleteWatchingItemUseCase,
    private val getPersonalCompilationContentUseCase: GetPersonalCompilationContentUseCase,
    private val getContinueWatchItemsUseCase: GetContinueWatchItemsUseCase,
    private val offerSource: OfferSource,
    val offerRepository: OffersSource,
    val featureToggleManager: FeatureToggleManager,
    private val activatable: Activatable,
    val analytics: Analytics,
    private val contentView: ContentView,
    private val logoutUseCase: LogoutUseCase,
) : ViewModelOwner() {

    // Список жанров пользователя
    var genreIds: List<String>? = null

    /**
     * Set while the item choice from openWatchingItem is shown; cleared once the user path opens
     * content or a paywall.
     */
    var watchingItem: UiWatchingItem? = null

    private val stateHolder = MutableStateFlow<ContentState>(ContentState.Loading)
    val stateFlow = stateHolder.asStateFlow()

    // Событие установки всего списка элементов главной страницы
    data class SetMainItems(val items: List<ParcelableItem>, val isClear: Boolean) {
        /** The list replaces the shown one rather than adding to it. */
        val replace: Boolean get() = isClear
    }

    private val mainItemsEvent = SingleFlowEvent<SetMainItems>()
    val mainItemsFlow = EventFlow(mainItemsEvent.getFlow())

    // Признак загрузки страницы
    var isLoading: Boolean = false

    // Номер последней загруженной страницы
    var pageNumber: Int = 0

    private val pageChannel: MutableSharedFlow<Any> = createChannel()

    /**
     * Emits each time the user id changes, just before page 1 reloads.
     */
    val pageFlow = pageChannel.asSharedFlow()

    // список данных
    internal var mainItems = arrayListOf<UiMainDisplayBlock>()

    // Сообщение о добавлении данных
    private val insertEvents = MutableSharedFlow<InsertMainItems>()
    val insertFlow = insertEvents.asSharedFlow()

    // События по жанрам
    private val genreEvents = MutableSharedFlow<String>()
    val genreFlow = genreEvents.asSharedFlow()

    // Сообщение об удалении данных
    private val removeEvents = MutableSharedFlow<RemoveMainItems>()
    val removeFlow = removeEvents.asSharedFlow()

    // Сообщение об изменении данных
    private val updateEvents = MutableSharedFlow<UpdateMainItems>()
    val updateFlow = updateEvents.asSharedFlow()

    /**
     * One-off load errors (the message) for a page after the first; the shown content stays.
     */
    val errorEvents = MutableSharedFlow<String>()

    val refreshEvent = SingleFlowEvent<Any>()
    val refreshFlow = refreshEvent.getFlow()

    // Статус подписки пользователя
    private val subscriptionChannel: MutableSharedFlow<SubscriptionStatus> = createChannel()
    val subscriptionStatusFlow = subscriptionChannel

    // Бонус-программа
    val bonusGiftItems by lazy {
        listOf(BonusProgramGiftItem(resourcesProvider.getString(R.string.main__bonus_program_gift)))
    }

    // Номер следующей загружаемой страницы
    var nextPageNumber: Int = 1

    // Признак что есть следующая страница еще
    var hasMorePages: Boolean = true

    private var currentUserId: String = ""

    // The load of the page asked for last; each new load cancels it, so no two loads add their blocks.
    private var pageLoad: Job? = null

    /**
     * Must stay below the property initializers: loadPage reads nextPageNumber and mainItems,
     * which are set in declaration order.
     */
    init {
        loadPage()
    }

    private fun emitMainItems(list: List<UiMainDisplayBlock>) {
        val preparedItems = mutableListOf<ParcelableItem>()
        list.forEach { preparedItems.addAll(it.items) }

        // Sizes match only when the whole mainItems list is sent, such as page 1 or a re-emit; a
        // later page of 3 blocks against 8 stored sends isClear = false.
        val isClear = mainItems.size == list.size
        mainItemsEvent.tryEmit(
            this.viewModelScope, SetMainItems(
                items = preparedItems,
                isClear = isClear
            )
        )
    }

    /**
     * Only clears the offer block for an active subscription; other statuses are left to
     * loadUserOffers.
     */
    private fun loadOffers() {
        userDelegate.getUserFlow().collectAsCoroutines(viewModelScope) { user ->
            if (GenreMapper.subscriptionStatus(user) == SubscriptionStatus.ACTIVE) {
                updateMainItems(emptyList(), DisplayType.OFFER_LIST)
            }
        }
    }

    private fun loadRecommendations() {
        // Does nothing unless the loaded page holds a recommendation block, so this must run after
        // the page blocks are added.
        val currentRecommendationsBlockNumber = mainItems.find { it.displayType == DisplayType.DSML_RECOMMENDATION }
        if (currentRecommendationsBlockNumber != null) {
            val recommendations = if (userDelegate.isAuthorized()) {
                // A null compilation falls back to the first batch of continue-watch items;
                // mapLatest drops an unfinished content fetch when a newer compilation arrives.
                getPersonalCompilationContentUseCase(limit = 20, offset = null, recommendedContentType = null)
                    .mapLatest { dsmlRecommendation ->
                        if (dsmlRecommendation != null) {
                            contentListProvider.getContentList(
                                contentIds = dsmlRecommendation.items,
                                shuffled = !dsmlRecommendation.isPersonal,
                                limit = 20
                            )
                        } else {
                            getContinueWatchItemsUseCase(20).first()
                        }
                    }
            } else {
                getContinueWatchItemsUseCase(20)
            }
            recommendations
                .map { items -> items.map { UiItem(content = it) } }
                // One row of cards for the block (ItemsAdapterDelegate shows a ContentListItem).
                .map { rows -> ContentListItem(rows.filterIsInstance<UiContent2>()) }
                .collectIgnoringCancellationCoroutines(viewModelScope, {
                    RecommendationsUpdater(this@MainViewModel)(it)
                }, {})
        }

    }

    /**
     * Fills the continue-watching block, placed before the page's blocks, with the user's watching
     * items (the cards the fragment's WatchingItemsUpdater keeps current); without items (a guest,
     * a failed load) there is no such block.
     */
    private fun loadWatchingItems() {
        watchingItems.collectIgnoringCancellationCoroutines(viewModelScope, {
            updateMainItems(it, DisplayType.WATCHING_ITEMS, newPoindId = -1f)
        }, {})
    }

    private fun loadGenres() {

        userDelegate.getUserFlow().mapLatest {
            getWatchingItemFlow(deleteWatchingItemUseCase = deleteWatchingItemUseCase).first()
        }.collectIgnoringCancellationCoroutines(viewModelScope, { watchingItems ->
            genreIds?.let { ids ->
                updateMainItems(
                    list = ids.filter {
                        // Keeps only genres absent from the watched content; if that content's
                        // genreIDs is null, no id passes.
                        watchingItems == null || watchingItems.content.genreIDs?.contains(it) == false
                    }.map { id -> GenreItem(id = id) },
                    type = DisplayType.GENRE_SELECT
                )
            }
        }, {})
    }

    /**
     * Indexes in the events count items across all blocks, not blocks. With blocks of 3 and 2
     * items before a target block of 4, its items start at 5.
     */
    internal fun updateMainItems(list: List<ParcelableItem>, type: DisplayType, skipEmpty: Boolean = false, newPoindId: Float? = null) {
        var itemCountBeforeNominal = 0
        // Stays null unless a new position is given, so a new block without one is placed after
        // every existing item.
        var itemCountBefore = if (newPoindId == null) null else 0
        var currentNominalBlock: UiMainDisplayBlock? = null
        // считаем количество элементов до блока нужного типа
        for (uiMainDisplayBlock in mainItems) {
            if (uiMainDisplayBlock.displayType == type) {
                currentNominalBlock = uiMainDisplayBlock
                break
            }
            itemCountBeforeNominal += uiMainDisplayBlock.items.size
            // Ends as the item count up to the last block whose position is below newPoindId; 0 if
            // there is none.
            if (newPoindId != null && newPoindId > uiMainDisplayBlock.position) {
                itemCountBefore = itemCountBeforeNominal
            }
        }
        if (currentNominalBlock != null && list.isNotEmpty()) {
            val blockForUpdate = mainItems[mainItems.indexOf(currentNominalBlock)]
            if (blockForUpdate.items.isEmpty()) {
                insertEvents.emitIn(viewModelScope, InsertMainItems(itemCountBeforeNominal, list))
            } else if (blockForUpdate.items.size < list.size) {
                val insert = list.subList(0, blockForUpdate.items.size)
                val add = list.subList(blockForUpdate.items.size, list.size)
                updateEvents.emitIn(viewModelScope, UpdateMainItems(itemCountBeforeNominal, insert))
                insertEvents.emitIn(viewModelScope, InsertMainItems(itemCountBeforeNominal + insert.size, add))
            } else if (blockForUpdate.items.size > list.size) {
                // Shrinking 4 items to 1 at index 5 updates index 5 and removes 3 from index 6.
                updateEvents.emitIn(viewModelScope, UpdateMainItems(itemCountBeforeNominal, list))
                removeEvents.emitIn(viewModelScope, RemoveMainItems(itemCountBeforeNominal + list.size, blockForUpdate.items.size - list.size))
            } else {
                updateEvents.emitIn(viewModelScope, UpdateMainItems(itemCountBeforeNominal, list))
            }
            // Runs after the events, which read the old block size.
            mainItems[mainItems.indexOf(currentNominalBlock)] = currentNominalBlock.copy(items = list)
        } else if (currentNominalBlock != null && list.isEmpty()) {
            removeEvents.emitIn(viewModelScope, RemoveMainItems(itemCountBeforeNominal, currentNominalBlock.items.size))
            // Without skipEmpty the block stays with no items, so a later non-empty list is
            // inserted back at its slot.
            if (skipEmpty) {
                mainItems.remove(currentNominalBlock)
            } else {
                mainItems[mainItems.indexOf(currentNominalBlock)] = currentNominalBlock.copy(items = list)
            }
        } else if (currentNominalBlock == null && list.isNotEmpty()) {
            val position = itemCountBefore ?: itemCountBeforeNominal
            insertEvents.emitIn(viewModelScope, InsertMainItems(position, list))

            if (newPoindId != null) {
                val previousBlock =
                    mainItems.lastOrNull { it.position < newPoindId }
                // With no earlier block, indexOf gives -1 and the block goes to index 0.
                val previousIndex = mainItems.indexOf(previousBlock)
                mainItems.add(previousIndex + 1, UiMainDisplayBlock(items = list, displayType = type, position = newPoindId))
                return
            }
            // A block without a given position goes after the last one: 3.0 becomes 3.1.
            val last = mainItems.lastOrNull()
            mainItems.add(UiMainDisplayBlock(items = list, displayType = type, position = (last?.position ?: 0f) + 0.1f))
        }
    }

    fun loadPage(pageNumber: Int = nextPageNumber) {
        // Page 1 starts over: state back to Loading and stored blocks dropped.
        if (pageNumber == 1) {
            stateHolder.tryEmit(ContentState.Loading)
            mainItems.clear()
            this.pageNumber = 0
        }
        // Each user emission refetches this page; flatMapLatest cancels a fetch still in progress.
        pageLoad?.cancel()
        pageLoad = userDelegate.getUserFlow().flatMapLatest { user ->
            MainLoadAction(this@MainViewModel, pageNumber).load(user)
                .map { response ->
                    response.toDisplayBlocks(
                        isTvBonusProgramEnabled = featureToggleManager.isTvBonusProgramFeatureEnabled(),
                        resourcesProvider = resourcesProvider,
                        featureToggleManager = featureToggleManager,
                    )
                }
        }.collectIgnoringCancellationCoroutines(viewModelScope, {
            // добавляем в список все полученные блоки
            for (i in it) mainItems.add(i)
            stateHolder.tryEmit(ContentState.Content)
            emitMainItems(it)

            // Side blocks are filled only once, after page 1; later pages just update the
            // load-more block.
            if (pageNumber == 1) {
                loadRecommendations()
                loadOffers()
                loadGenres()
                loadWatchingItems()
            } else {
                mainItems.firstOrNull { it.displayType == DisplayType.LOAD_MORE }?.let {
                    updateMainItems(listOf(LoadMoreItem(false)), DisplayType.LOAD_MORE, true)
                }
            }
            // сохраняем номер загруженной страницы
            this@MainViewModel.pageNumber = pageNumber
            nextPageNumber = pageNumber + 1
            // An empty page means no more pages follow.
            hasMorePages = it.isNotEmpty()
        }, {
            // ошибка при загрузке страницы, если это первая страница, то установим стейт ошибки
            if (pageNumber == 1) {
                // Later pages keep the shown content and mark the load-more block with
                // LoadMoreItem(true) instead.
                stateHolder.tryEmit(ContentState.Error(resourcesProvider.getString(R.string.error_no_connection_text)))
            } else {
                updateMainItems(listOf(LoadMoreItem(true)), DisplayType.LOAD_MORE, false)
            }
        })
    }

    fun openWatchingItem(watchingItem: UiWatchingItem) {
        stopPlaybackEvents.emitIn(viewModelScope, Unit)
        // Stays Loading until one of the withUser callbacks sets the next state.
        stateHolder.tryEmit(ContentState.Loading)

        // перейти на экран деталки, если доступно
        userDelegate.withUser(viewModelScope, onUser = { _ ->
            stateHolder.tryEmit(ContentState.Content)
            when (watchingItem.content.availabilityStatus()) {
                is AvailabilityStatus.Available, is AvailabilityStatus.UnavailableSoon -> {
                    // Episodes open through serialId as a serial; a null id is passed as "".
                    val isSerials = watchingItem.content is Episode
                    // получаем ид который позволит найти потом сериал или фильм в бд
                    val playerInputId = if (isSerials) watchingItem.serialId else watchingItem.content.id
                    val contentKind = if (isSerials) ContentKind.SERIAL else watchingItem.content.toKind()
                    contentView.showVideoAction(
                        videoId = playerInputId ?: "",
                        contentKind = contentKind,
                        contentTitle = watchingItem.getDisplayTitle() ?: watchingItem.content.getDisplayTitle(),
                        watchingItem = watchingItem,
                        seasonId = if (isSerials) watchingItem.serialId else null
                    )

                    (watchingItem.getDisplayTitle() ?: watchingItem.content.getDisplayTitle())
                        .let { title ->
                            analytics.post(
                                when (contentKind) {
                                    // Used as an expression without else, so a new ContentKind
                                    // value must be handled here.
                                    ContentKind.MOVIE -> AnalyticsEvent(title, 18)
                                    ContentKind.SERIAL -> AnalyticsEvent3(title, 15)
                                    ContentKind.SEASON, ContentKind.EPISODE -> AnalyticsEvent3(title, 15)
                                }
                            )
                        }
                }

                else -> {
                    contentView.showPaywall(
                        contentId = watchingItem.serialId ?: watchingItem.content.id,
                        contentKind = watchingItem.content.toKind(),
                        contentTitle = watchingItem.content.title,
                    )
                }
            }
            this.watchingItem = null
        }, onItems = { list ->
            stateHolder.tryEmit(ContentState.Content)
            this.watchingItem = watchingItem
            contentView.showItems(list)
        }, onSubscription = {
            stateHolder.tryEmit(ContentState.Content)
            contentView.showSubscription(it)
        }, onError = {
            stateHolder.tryEmit(ContentState.Error(resourcesProvider.getString(R.string.error_no_connection_text)))
        })
    }

    fun onPlayTrailer(videoMoment: UiVideoMoment, duration: Long) {
        analytics.post(
            AnalyticsEvent4(
                name = videoMoment.title,
                playlist_type = videoMoment.typePlaylist,
                video_duration = DurationConverter.millisToSeconds(duration),
                video_id = videoMoment.id
            )
        )
    }

    fun loadUserOffers(userId: String) {
        userDelegate.getUserFlow().collectAsCoroutines(viewModelScope) { currentUser ->
            if (GenreMapper.subscriptionStatus(currentUser) != SubscriptionStatus.ACTIVE) {
                genreIds?.let { ids ->
                    val offerFlows = ids.map { offerSource.getOffer(it) }
                    val offers = offerFlows.toList().toTypedArray()
                    // combine emits only after every genre's offer flow has emitted once; null
                    // offers are dropped before picking the largest.
                    combine(*offers) { it.toList() }
                        .flatMapLatest { offerList -> flowOf(offerList.filterNotNull()) }
                        .map { offerList -> OfferSource.findMaxOffers(offerList) to offerList }
                        .collectIgnoringCancellationCoroutines(viewModelScope, { (offer, offerList) ->
                            updateMainItems(
                                listOf(OfferUIModel(offer = offer, offers = offerList, userId = currentUser.id, requestedUserId = userId)),
                                DisplayType.OFFER_LIST
                            )
                        }, {})
                }
            } else {
                // An active subscription removes the offer block.
                updateMainItems(emptyList(), DisplayType.OFFER_LIST, false, null)
            }
        }
    }

    fun onSubscribe(videoMoment: UiVideoMoment) {
        analytics.post(
            AnalyticsEvent3(
                name = videoMoment.namePlaylist,
                playlist_type = videoMoment.typePlaylist,
                selection_type = videoMoment.title,
                playlist_id = videoMoment.id
            )
        )
    }

    fun observeUser() {

        userDelegate.getUserFlow().collectIgnoringCancellationCoroutines(viewModelScope, { user ->
            showPageOf(user.id)
        }) {}
    }

    /**
     * Reloads the personal blocks when [userId] is the user the page was built for, else loads the
     * page anew from page 1.
     */
    private fun showPageOf(userId: String) {
            if (userId == currentUserId) {
                if (mainItems.isNotEmpty()) {
                    emitMainItems(mainItems)
                    loadRecommendations()
                    loadOffers()
                    loadUserOffers(currentUserId)
                    loadGenres()
                    loadWatchingItems()
                }
            } else {
                // Reset before loadPage, whose default argument reads nextPageNumber, so it loads
                // page 1.
                nextPageNumber = 1
                hasMorePages = true
                pageChannel.tryEmit(Any())
                loadPage()
            }
            // Stored after the comparison so the next emission is checked against this user.
            currentUserId = userId
    }

    fun loadMore(reset: Boolean) {
        // Replaces the load-more block, or appends one after the last block if it is absent.
        updateMainItems(listOf(LoadMoreItem(reset)), DisplayType.LOAD_MORE, false, null)
    }

    fun onOpenDetails(videoMoment: UiVideoMoment) {
        stopPlaybackEvents.emitIn(viewModelScope, Unit)
        analytics.post(AnalyticsEvent5(
            videoMoment.namePlaylist,
            20
        ))
        contentView.showLink(
            url = LinkUtils.extractUrl(videoMoment.team) ?: "",
            title = videoMoment.namePlaylist,
            deepLinkPath = videoMoment.id,
        )
    }


    /**
     * The offer picked by a signed-out user (UserLoginHandler3); UserStateHandler opens it once the
     * user is back with a subscription that is not active and not unknown, then clears it.
     */
    var subscriptionState: SubscriptionOffer? = null

    // The flows and parts of this view model under the names the main screen and its handlers read.
    val screenState: MutableStateFlow<ContentState> get() = stateHolder
    val state get() = stateFlow
    val stateUpdates get() = mainItemsFlow
    val resetFields get() = pageFlow
    val offers get() = updateFlow
    val rangeRemovals get() = removeFlow
    val itemsInserted get() = insertFlow
    val viewState get() = subscriptionStatusFlow
    val subscriptionStatusState get() = subscriptionChannel
    val userFlow: UserDelegate get() = userDelegate
    val resources: ResourcesProvider get() = resourcesProvider
    /** The main page's blocks, page by page. */
    val mainPageRepository: MainPageSource get() = mainPageSource

    /** Opens screens for this view model: the offer screen, the payment of an offer. */
    @JvmField
    val navigator: ContentView = contentView
    val router: ContentView get() = contentView
    /** Opens the card of a content clicked on the main page (ContentClickHandler). */
    val contentLogger: ContentView get() = contentView
    /** Opens the catalog with a filter (the genre belt). */
    val catalogScreen: ContentView get() = contentView
    /** The store of the user's watching items: remove(id) takes one out of continue watching. */
    internal val watchingItemsRepository: DeleteWatchingItemUseCase get() = deleteWatchingItemUseCase
    /** The user's watching items (WatchingItemsCollector). */
    internal val watchingRepository: GetContinueWatchItemsUseCase get() = getContinueWatchItemsUseCase
    /** The personal compilation (the own event API's recommendations): load(limit) asks for one. */
    internal val dsmlRepository: GetPersonalCompilationContentUseCase get() = getPersonalCompilationContentUseCase

    private val stopPlaybackEvents = MutableSharedFlow<Any>()
    /**
     * Emits when this view model opens a screen that plays the content itself (the player, a
     * moment's playlist); the main list's inline playback stops then (StopPlaybackLambda).
     */
    val stopPlayback = stopPlaybackEvents.asSharedFlow()

    /**
     * The main page's own events: after the toolbar's sign-out, HostStateHandler asks with
     * OnCheckMyMediaList for the lists of the user that is current now.
     */
    val eventChannel = MainEventChannel(this)

    /**
     * Loads the page anew, from page 1 as observeUser does, when the current user is another one
     * than the page was built for; otherwise reloads that user's personal blocks. A user that
     * cannot be read leaves the page as it is.
     */
    internal fun checkUserLists() {
        viewModelScope.launch {
            val user = runCatching { userDelegate.getUser().first() }.getOrNull() ?: return@launch
            showPageOf(user.id)
        }
    }

    /**
     * The user's continue-watching cards, a new list each time the watching items change. A failed
     * load ends the flow without a list; the shown cards stay as they are.
     */
    val watchingItems: Flow<List<ContinueWatchingItem>>
        get() = getContinueWatchItemsUseCase.execute().map { items ->
            items.map { ContinueWatchingItem(it.toWatchingDto()) }
        }.catch { }

    /** State of the toolbar's account action: InProgress while a sign-out runs. */
    @JvmField
    val accountState = MutableListFlow<AccountActionState>(AccountActionState.Idle)

    /** The signed-in account as the toolbar's account item uses it. */
    @JvmField
    val account = Account()

    inner class Account {
        fun isAuthorized(): Boolean = userDelegate.isAuthorized()

        /**
         * Signs out, then emits the user fetched anew when [refresh] asks for it (the guest). The
         * account action ends (Idle) when this flow completes, also when it fails.
         */
        fun logout(refresh: Boolean): Flow<UiUser> = flow {
            logoutUseCase.logout()
            emit(userDelegate.getUser(refresh).first())
        }.onCompletion { accountState.post(AccountActionState.Idle) }
    }

    /** The outcome the continue-watching load's actions belong to (LoadWatchingItems*). */
    interface WatchingItemsLoaded

    // модель списков главной страницы
    data class InsertMainItems(
        val startIndex: Int,
        val items: List<ParcelableItem>
    ) {
        val position: Int get() = startIndex
        val itemsToAdd: List<ParcelableItem> get() = items
    }

    /**
     * startIndex counts items across all blocks; items replace as many positions from there.
     */
    data class UpdateMainItems(
        val startIndex: Int,
        val items: List<ParcelableItem>
    )

    /**
     * Removes count items starting at the item-wide startIndex.
     */
    data class RemoveMainItems(
        val startIndex: Int,
        val count: Int
    ) {
        val start: Int get() = startIndex
    }


    /**
     * The user's most recently watched item, null when continue watching is empty.
     * Reading needs no deletion: [deleteWatchingItemUseCase] is taken only by the caller's form.
     */
    private fun getWatchingItemFlow(
        deleteWatchingItemUseCase: DeleteWatchingItemUseCase
    ): Flow<ru.vellanix.apps.tv1000play.model.models.content.WatchingItem?> =
        getContinueWatchItemsUseCase.execute().map { items -> items.maxByOrNull { it.updatedAt } }
}
