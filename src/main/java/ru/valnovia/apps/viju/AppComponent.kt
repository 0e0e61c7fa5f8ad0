package ru.valnovia.apps.viju

import android.app.Application
import android.view.ContextThemeWrapper
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The application's dependency graph: each dependency is built on first use and kept for the life
 * of the process.
 */
class AppComponent(
    private val themedContext: ThemedContext,
    override val application: Application,
) : ComponentBase {

    /**
     * The application's default preferences file.
     */
    private val preferences: PreferencesManager by lazy {
        object : PreferencesManager,
            PreferenceStorage by SharedPreferencesStore(application, "${application.packageName}_preferences") {}
    }

    private val userIdHolder: QueryHolder by lazy { UserIdHolder() }

    private val resources: ResourcesProvider by lazy { ContextResourceProvider(themedContext) }

    private val imageLoader: ImageLoader by lazy { ImageLoader() }

    private val requestFactory: RequestFactory by lazy { ParcelFactory() }

    /**
     * Main-thread and background dispatchers of the repositories.
     */
    private val dispatchers: ConfigProvider by lazy { ThemeStyleProvider() }

    private val authPreferences: AuthPreferences by lazy { AuthPreferencesStore(preferences) }

    /**
     * A new random id each time one is needed; the callers store it, so it is made once.
     */
    private val deviceIdGenerator = DeviceIdGenerator { UUID.randomUUID().toString() }

    private val visitorIdProvider: VisitorIdProvider by lazy { VisitorIdProvider2(preferences, deviceIdGenerator) }

    /**
     * The backend's network stack; the session is looked up only when a token has to be
     * refreshed.
     */
    private val network: NetworkModule by lazy {
        NetworkModule(application, authPreferences, visitorIdProvider, object : InstanceProvider<ApiService> {
            override fun get(): ApiService = provideApiService()
        })
    }

    /**
     * The toggles are first loaded in the application scope as soon as they are created.
     */
    private val featureToggleManager: FeatureToggleManager by lazy {
        FeatureToggleManager(FeatureToggleRepository(network.baseUrl, application, network.retrofit))
    }

    override fun provideNetworkModule(): NetworkModule = network

    /** The subscription endpoints: offers, receipts, the payment URL. */
    private val subscriptionEndpoints: CatalogRepository by lazy {
        SubscriptionNetworkDataSourceImpl(network.create(SubscriptionDataSource::class.java))
    }

    private val offersSource: OffersSource by lazy { OffersUseCase(subscriptionEndpoints, dispatchers) }

    override fun provideOffersSource(): OffersSource = offersSource

    private val utmParameters: RequestParamsProvider by lazy { SharedPreferenceUtmParameterManager(application, preferences) }

    override fun provideRequestParamsProvider(): RequestParamsProvider = utmParameters

    override fun provideUserProvider(): UserProvider = UserByEmailSource(provideApiService(), dispatchers)

    override fun appComponent(): AppComponent = this

    override fun provideSubscriptionRepository(): FeatureToggleManager = featureToggleManager

    override fun provideFeatureToggleManager(): FeatureToggleManager = featureToggleManager

    override fun provideContext(): PreferenceStorage = preferences

    override fun providePreferencesManager(): PreferencesManager = preferences

    override fun provideThemeManager(): QueryHolder = userIdHolder

    override fun resourcesProvider(): ResourcesProvider = resources

    override fun provideImageLoader(): ImageLoader = imageLoader

    override fun provideRequestFactory(): RequestFactory = requestFactory

    override fun provideConfigProvider(): ConfigProvider = dispatchers

    override fun provideActivatable(): Activatable = AlwaysTrue()

    override fun provideQuizGenreView(router: VideoListView): QuizGenreView =
        ServiceFactory2(GridConfig(0), Provider<VideoListView> { router }, Provider<RequestFactory> { requestFactory }, Qualifier1()).get() as ContentPresenter

    override fun provideCatalogCallbacks(router: VideoListView): CatalogCallbacks = BonusNavigator(router, requestFactory)

    override fun provideLogoutUseCase(): LogoutUseCase = SessionRefresher(provideApiService())

    /**
     * One main view for the whole tab shell: the tabs controller's navigator and the tab screen's
     * listener meet on the same instance.
     */
    private val mainView: MainViewEvents by lazy { MainViewEvents() }

    override fun provideMainView(): MainView = mainView

    override fun providePlayerState(): PlayerState = TabViewModel()

    override fun providePlayerSettings(): PlayerSettings = mainView

    override fun provideEventLogger(): EventLogger = EventLogger

    private val myCollectionSource: MyCollectionSource by lazy { MyCollectionSource() }

    override fun provideMyCollectionSource(): MyCollectionSource = myCollectionSource

    private val playerResizeSettings: ResizableView by lazy { PlayerSettingsStorage(preferences) }

    override fun provideResizableView(): ResizableView = playerResizeSettings

    private val linkProvider: LinkProvider by lazy { LinkProvider() }

    override fun provideLinkProvider(): LinkProvider = linkProvider

    override fun provideTapeItemTarget(router: VideoListView): TapeItemTarget = TapeItemPresenter(router, linkProvider)

    /**
     * The API factories' arguments: the mock-build flag, off, so that they build the backend's
     * Retrofit services, and the backend's Retrofit.
     */
    private val mockBuild = Provider<ConditionCheck> { ConstantFalseFlag(false) }
    private val retrofitProvider = Provider<retrofit2.Retrofit> { network.retrofit }

    /** The backend's push API. */
    private val pushApi: PushApi by lazy { ServiceFactory2(MyCollectionHost(), mockBuild, retrofitProvider).get() as PushApi }

    /**
     * The push token is sent to the backend's push API.
     */
    private val pushRepository: PushRepository by lazy {
        ServiceFactory2(AppModule2(0), Provider<DataFetcher> { object : DataFetcher {
            override suspend fun fetch(key: String) = pushApi.registerToken(key)
        } }, Provider<DualSource> { dispatchers }, Qualifier1()).get() as PushRepository
    }

    override fun providePushRepository(): PushRepository = pushRepository

    /**
     * One store for the event that waits for the signed-in user: the sign-in screens fill and
     * report it, the user delegate drops it when the user is cleared.
     */
    private val pendingEventStore: PendingEventStore by lazy { PendingEventStore() }

    override fun providePendingAuthStore(): PendingAuthStore = pendingEventStore

    /**
     * One user delegate for the process: it caches the signed-in user and the offers.
     */
    private val userDelegate: UserDelegate by lazy {
        UserDelegateImpl(
            CurrentUserSource(provideApiService(), dispatchers),
            offersSource,
            authPreferences,
            pendingEventStore,
            provideAnalyticsTracker(),
        )
    }

    override fun provideUserDelegate(): UserDelegate = userDelegate

    /**
     * The bottom menu (MAIN, KINOM, CATALOG, TV_CHANNELS, MY_COLLECTION), as ComponentProvider builds it.
     */
    override fun providePlaylistItems(): List<TabItem> =
        ComponentProvider.createBottomMenuItems(CollectionModule(2), resources, ScreenFactory(requestFactory), featureToggleManager)

    /**
     * The app's Room database, schema version 5, migrated from version 4 by VideoMomentMigration4To5.
     */
    private val database: ru.vellanix.apps.tv1000play.middleware.database.core.ProductXDatabase by lazy {
        androidx.room.Room.databaseBuilder(
            application,
            ru.vellanix.apps.tv1000play.middleware.database.core.ProductXDatabase::class.java,
            "productx-database",
        ).addMigrations(VideoMomentMigration4To5).build()
    }

    /**
     * The backend's auth API, or MockAuthService in a mock build (the flag is off in this build),
     * as ProviderFactory chooses.
     */
    private val authApi: AuthApi by lazy {
        ProviderFactory(
            GridConfig(0),
            object : InstanceProvider<ConditionCheck> { override fun get(): ConditionCheck = ConstantFalseFlag(false) },
            object : InstanceProvider<RetrofitClient> { override fun get(): RetrofitClient = network.retrofitClient },
            0,
        ).get() as AuthApi
    }

    /**
     * The session repository: the backend's auth API, with the signed-in user cached in the
     * database.
     */
    private val apiService: ApiService by lazy {
        AuthRepositoryImpl3(
            remoteSource = AuthNetworkDataSourceImpl(authApi),
            localSource = ProviderFactory(
                GridConfig(0),
                InstanceProvider<UserDao> { database.profileDao() },
                InstanceProvider<SuspendHandler> { database.sessionDao() },
                1,
            ).get() as AuthNetworkDataSource,
            tokenStorage = authPreferences,
            deviceIdProvider = DeviceIdProviderImpl(preferences, deviceIdGenerator),
            headersProvider = visitorIdProvider,
            appInfoProvider = PlatformInfoProvider(),
            timeProvider = AppVersionCodeProvider(application),
            analytics = userIdHolder,
        )
    }

    override fun provideApiService(): ApiService = apiService

    /**
     * One collection changer: its subscribers hear every change of "my collection".
     */
    private val myCollectionContentChanger: Analytics by lazy { MyCollectionContentChangerImpl(dispatchers) }

    override fun provideAnalytics(): Analytics = myCollectionContentChanger

    /**
     * The own event API's tracker.
     */
    private val dsmlAnalyticsTracker: AnalyticsTracker by lazy {
        AnalyticsTracker(
            ContextThemeWrapper(application, R.style.AppTheme),
            visitorIdProvider,
            TextProvider(authPreferences),
            LastLocationProvider(application),
            authPreferences,
            preferences,
            application.getString(R.string.dsml_client_id),
            application.getString(R.string.dsml_app_key),
            application.packageManager.getPackageInfo(application.packageName, 0).versionName.orEmpty(),
        )
    }

    override fun provideDsmlAnalyticsTracker(): AnalyticsTracker = dsmlAnalyticsTracker

    /**
     * The analytics services whose key is set (values/USERFLOW.xml: dsml_client_id,
     * appmetrica_api_key, facebook_app_id). A service without its key is left out: its SDK is
     * not started and nothing is sent to it.
     */
    private val analyticsTracker: CompositeAnalyticsTracker by lazy {
        val dsmlClientId = application.getString(R.string.dsml_client_id)
        val appMetricaApiKey = application.getString(R.string.appmetrica_api_key)
        val facebookAppId = application.getString(R.string.facebook_app_id)
        val trackers = listOfNotNull<Analytics2>(
            dsmlClientId.takeIf { it.isNotEmpty() }?.let { dsmlAnalyticsTracker },
            appMetricaApiKey.takeIf { it.isNotEmpty() }?.let { YandexAnalytics(application, it, application) },
            facebookAppId.takeIf { it.isNotEmpty() }?.let { AnalyticsTracker3(it, application) },
        )
        CompositeAnalyticsTracker(*trackers.toTypedArray())
    }

    override fun provideAnalyticsTracker(): Analytics2 = analyticsTracker

    private val restoreStateDispatcher: RestoreStateDispatcher by lazy { RestoreStateDispatcher() }

    override fun provideRestoreStateDispatcher(): RestoreStateDispatcher = restoreStateDispatcher

    /**
     * No player lives for the whole process: each player screen builds its own, so there is none
     * to hand out here.
     */
    override fun providePlayer(): com.google.android.exoplayer2.Player? = null

    private val appRepository: AppRepository by lazy { AppRepository() }

    override fun provideAppRepository(): AppRepository = appRepository

    /**
     * The user's collection: the database while no one is signed in, the backend's collection API
     * otherwise. Its changes are reported to the one collection changer.
     */
    private val videoMomentApi: VideoMomentApi by lazy {
        MyCollectionRepositoryImpl(
            DatabaseMyCollectionDataDataSourceImpl(VideoDao(database), VideoMomentDao(database)),
            MyCollectionRepository(network.create(MyCollectionDataSource::class.java)),
            myCollectionContentChanger,
            authPreferences,
            resources,
        )
    }

    override fun provideGetMyVideoMomentsMyCollectionUseCase(): GetMyVideoMomentsMyCollectionUseCase =
        GetMyVideoMomentsMyCollectionUseCase(videoMomentApi)

    override fun provideRemoveMyVideoMomentFromMyCollectionUseCase(): RemoveMyVideoMomentFromMyCollectionUseCase =
        RemoveMyVideoMomentFromMyCollectionUseCase(videoMomentApi)

    override fun provideVideoMomentRepository(): VideoMomentRepository = VideoMomentRepository2(videoMomentApi, dispatchers)

    /*
     * Sign-in and account screens (AUTH).
     */
    override fun provideAuthNetworkDataSource(): AuthNetworkDataSource =
        AuthNetworkDataSourceImpl(authApi)

    override fun provideValidator(): Validator = EmailValidator()

    override fun provideUserFetcher(): UserFetcher = PhoneUpdater(provideApiService())

    override fun provideEventSink(router: VideoListView): EventSink = RouterEventSink(router)

    /**
     * A new holder for each password screen: it keeps the password typed there.
     */
    override fun provideAuthStateProvider(): AuthStateProvider = PasswordAuthState()

    override fun provideLoginUseCase(): LoginUseCase = LoginUseCase { phone, email, password, params ->
        provideApiService().signIn(phone, email, password, params)
    }

    override fun provideSyncProfileUseCase(): SyncProfileUseCase = ProfileSync(provideApiService(), userDelegate)

    override fun provideSessionsSource(): SessionsSource = ApiSessionsSource(provideApiService())

    override fun provideStringSuspendAction(): StringSuspendAction = SessionDisconnector(provideApiService())

    override fun provideMessageView(router: VideoListView): MessageView = RouterMessageView(router)

    override fun provideRefreshable(): Refreshable = UserRefresher(userDelegate)

    override fun provideSuspendAction(): SuspendAction = OffersSync(userDelegate)

    /**
     * The backend's main page API: main page blocks, moment playlists and the moments of a content.
     */
    private val mainPageService: MainPageApi by lazy { network.create(MainPageApi::class.java) }

    private val momentPlaylists: PlaylistRepository by lazy { MomentsPlaylistRepository(mainPageService, dispatchers) }

    override fun providePlaylistRepository(): PlaylistRepository = momentPlaylists

    private val contentMoments: VideoMomentsSource by lazy { ContentMomentsSource(mainPageService, dispatchers) }

    override fun provideVideoMomentsSource(): VideoMomentsSource = contentMoments

    override fun provideStateHandle(): StateHandle = StateHandle()

    /**
     * The support file screen's state: its files are downloaded through the system download manager.
     */
    override fun provideChannelStateHolder(): ChannelStateHolder {
        val downloader = FileDownloader(application)
        return ServiceFactory2(ContentModule(), Provider<ValueListener> { downloader }, Provider<Repository> { object : Repository {
            override fun download(url: String, name: String) = downloader.onValue(url, name)
        } }, Qualifier1()).get() as ChannelStateHolder
    }

    /*
     * The movie / serial card and the similar-content screen (CARD).
     */

    /**
     * The catalog over the backend's content API; for a guest, the content's collection flag
     * comes from the collection in the database.
     */
    private val contentApi: ContentApi by lazy {
        ModuleFactory.create(
            SearchModule(0),
            Provider { provideContentRepository() },
            Provider { DatabaseMyCollectionDataDataSourceImpl(VideoDao(database), VideoMomentDao(database)) },
            Provider { visitorIdProvider },
            Provider { authPreferences },
        ).get() as ContentApi
    }

    override fun provideMovieRepository(): MovieRepository = MovieRepositoryImpl(contentApi, dispatchers)

    override fun provideSerialRepository(): SerialRepository = SerialRepositoryImpl(contentApi, dispatchers)

    override fun provideLoadWatchingItemsUseCase(): LoadWatchingItemsUseCase = WatchingItemsSource2(contentApi, dispatchers)

    private val similarContent: SimilarContentRepository by lazy { SimilarContentRepository(contentApi, dispatchers) }

    override fun provideVideoSearchSource(): VideoSearchSource = similarContent

    /**
     * One collection for the cards, over the same collection repository as the rest of the app.
     */
    private val collectionRepository: CollectionRepository by lazy { CollectionRepository(videoMomentApi, myCollectionContentChanger, collectionVideosUseCase, analyticsTracker) }

    override fun provideCollectionRepository(): CollectionRepository = collectionRepository

    /**
     * One access notifier for the process: the cards listen to it for the user's sign-in. It tells
     * them the user's access each time the guest collection has been moved to the signed-in
     * user's account.
     */
    private val accessRepository: AccessRepository by lazy {
        AccessRepository().also { access ->
            myCollectionContentChanger.subscribeEndMigrationContentEvent {
                access.notifyAccessChanged(userDelegate.isAuthorized())
            }
        }
    }

    override fun provideAccessRepository(): AccessRepository = accessRepository

    override fun providePlayerNavigator(router: VideoListView): PlayerNavigator = PlayerNavigator(router, requestFactory)

    override fun provideUserRepository(): UserRepository = userDelegate

    override fun provideWatchingItemsMapper(router: VideoListView): WatchingItemsMapper = WatchingItemsMapper(router)

    /**
     * The support e-mail screen's navigator: opens the mail app to the support address.
     */
    override fun provideContentView(router: VideoListView): ContentView =
        ServiceFactory2(Intrinsics(0), Provider<VideoListView> { router }, Provider<LinkProvider> { linkProvider }, Qualifier1()).get() as MailToScreenCommand

    /**
     * Closes the subscription success screen with its result.
     */
    override fun provideContentScope(router: VideoListView): ContentScope = ResultRouter(router)

    override fun provideSubscriptionNavigator(router: VideoListView): SubscriptionNavigator =
        SubscriptionManagementNavigator(router)

    /**
     * The bonus program screen copies its referral link to the clipboard.
     */
    override fun providePairCallback(): PairCallback = ClipboardCopier(application)

    /**
     * The referral programs from the backend's bonus API, collected on the background dispatcher.
     */
    private val bonusReferralProgramRepository: BonusReferralProgramRepository by lazy {
        BonusRepository(
            ReferralProgramsRepositoryImpl(BonusReferralRepository(profileRepository)),
            dispatchers,
        )
    }

    override fun provideBonusReferralProgramRepository(): BonusReferralProgramRepository = bonusReferralProgramRepository

    private val subscriptionSource: SubscriptionSource by lazy {
        SubscriptionRepository(ServiceFactory2(MyCollectionHost(), mockBuild, retrofitProvider, Qualifier1()).get() as SubscriptionApi, dispatchers)
    }

    override fun provideSubscriptionSource(): SubscriptionSource = subscriptionSource

    /**
     * A new push token goes to the backend's push API, in the application scope.
     */
    override fun providePushTokenCallbacks(): Set<java.util.function.Consumer<String>> = setOf(
        PushTokenSender(
            pushApi,
            CoroutineScope((application as ContextProvider).coroutineContext.context),
        )
    )

    private val chatPreferences: ChatPreferences by lazy { ChatPreferences(preferences) }

    override fun provideChatPreferences(): ChatPreferences = chatPreferences

    /**
     * The support chat's file viewer, the same view model as the support file state.
     */
    override fun provideSupportFileViewModel(): SupportFileViewModel = provideChannelStateHolder()

    /**
     * The catalog's pages, genres and countries from the content API (one for the process).
     */
    private val catalogSearchRepository: CatalogSearchRepository by lazy {
        CatalogSearchRepository(contentApi, dispatchers)
    }

    override fun provideMovieSearchSource(): MovieSearchSource = catalogSearchRepository

    override fun provideSerialSearchSource(): SerialSearchSource = catalogSearchRepository

    override fun provideCountryRepository(): CountryRepository = catalogSearchRepository

    override fun provideGenreRepository(): GenreRepository = GenreRepository(catalogSearchRepository, dispatchers)

    override fun provideFilterListener(router: VideoListView): FilterListener = SelectableFilterNavigator(router, requestFactory)

    /**
     * The selectable filter's source has no members: its items come with the screen's parameters.
     */
    override fun provideFilterSource(): FilterSource = object : FilterSource {}


    /**
     * The onboarding quiz's genres and content cards from the quiz API.
     */
    private val quizGenreRepository: GenreRepository by lazy {
        GenreRepository(GenreRepositoryWrapper(NetworkQuizDataSource(ServiceFactory2(GridConfig(0), mockBuild, retrofitProvider, Qualifier1(), Qualifier1()).get() as QuizApi)), dispatchers)
    }

    override fun provideGenresRepository(): GenresRepository = quizGenreRepository

    /**
     * Whether the quiz was shown, and its result.
     */
    private val quizPreferences: QuizPreferencesSource by lazy { QuizPreferences(preferences) }

    override fun provideQuizNavigator(router: VideoListView): QuizNavigator = QuizFlowNavigator(router, quizPreferences, requestFactory)

    override fun provideQuizRouter(router: VideoListView): QuizRouter = QuizStepRouter(router, quizPreferences)

    /**
     * The own event API on the backend's base URL (ComponentProvider's variant 0): its token, kept
     * in the token store, on each request, and a new one on a 401. Its engine gets the token and
     * sends its events through it.
     */
    private val dsmlTokenStore: AuthTokenStore by lazy { AuthTokenStore(preferences) }

    private val dsmlApi: DsmlApi by lazy {
        (ComponentProvider(
            mw0(0),
            o63 { NetworkConfig(network.baseUrl) },
            o63 { DsmlAuthInterceptor(dsmlTokenStore) },
            o63 { DsmlAuthenticator(dsmlTokenStore, InstanceProvider { AccessTokenProvider(StringSourceDelegate(DsmlTokenSource(lazy { dsmlApi }))) }) },
        ).get() as Retrofit).create(DsmlApi::class.java)
    }

    init {
        AnalyticsDependencies.component = lazy { DsmlComponent(dsmlTokenStore, lazy { dsmlApi }) }
    }

    /**
     * The application's DataSource: the "like" of a video moment (DataSource.loadData(id), the
     * add-like use case MomentsViewModelFactory is given under this type).
     */
    private val addLikeVideoMoment: DataSource by lazy { AddLikeVideoMomentUseCase(mainPageService) }

    override fun provideConfig(): DataSource = addLikeVideoMoment

    private val pushManager: PushManager by lazy { NoPendingLinkManager() }

    /**
     * The main page's navigator: a new VideoMomentRouter around the screen's router.
     */
    override fun provideMainPageNavigator(router: VideoListView): ContentView2 =
        VideoMomentRouter(pushManager, provideActivatable(), router, requestFactory, dispatchers)

    /**
     * The titles of the user's collection, one page at a time.
     */
    override fun providePageSource(): PageSource = ContentRepositoryImpl(videoMomentApi, dispatchers)

    override fun provideGetContentsUseCase(): GetContentsUseCase = GetContentsUseCase(contentApi)


    /** The backend's content service, one for the search, the main page and the card. */
    private val contentService: ContentService by lazy { network.create(ContentService::class.java) }

    /**
     * The search of the catalog over the semantic search API (one for the process; its source is
     * ComponentProvider's variant 15, for the phone platform).
     */
    private val searchContentSource: ViewModelContext by lazy {
        SearchTabContentDataSource(
            contentService,
            SearchUseCaseFactory(
                GridConfig(0),
                Provider {
                    ComponentProvider(
                        SearchModule(0),
                        o63 { network.create(SemanticSearchApi::class.java) },
                        o63 { visitorIdProvider },
                        o63 { DeviceTypeProvider { PlatformType.PhonePlatform.platformName } },
                        Qualifier1(),
                    ).get() as NetworkContentSearchSource
                },
                Provider { dispatchers },
                0,
            ).get() as ContentSearchRepository,
            resources,
        )
    }

    override fun provideViewModelContext(): ViewModelContext = searchContentSource

    /*
     * The main page (MAIN).
     */

    override fun provideContentListProvider(): ContentListProvider = CatalogContentSource(contentApi, dispatchers)

    override fun provideGetContinueWatchItemsUseCase(): GetContinueWatchItemsUseCase =
        WatchingItemsRepositoryImpl(contentApi, dispatchers)

    override fun provideDeleteWatchingItemUseCase(): DeleteWatchingItemUseCase = WatchingItemDeleter(contentService)

    override fun provideGetPersonalCompilationContentUseCase(): GetPersonalCompilationContentUseCase =
        PersonalCompilationSource(contentService, visitorIdProvider, dispatchers)

    /**
     * The backend's content API (CARD); the sprite description files of the videos are read with
     * the VTT sprite parser (ComponentProvider's variant 14).
     */
    private val contentDataSource: ContentRepository by lazy {
        ComponentProvider(
            SearchModule(0),
            o63 { network.okHttpClient },
            o63 { contentService },
            o63 { VttSpriteParser() },
        ).get() as NetworkContentDataSource
    }

    override fun provideContentRepository(): ContentRepository = contentDataSource

    private val subscriptionUpdates: SubscriptionUpdates by lazy { SubscriptionUpdates() }

    override fun provideSubscriptionObserver(): SubscriptionObserver = subscriptionUpdates

    /**
     * The image loader under the name the list delegates and screen components use.
     */
    override fun provideViewHolderFactory(): ViewHolderFactory = imageLoader

    /**
     * The view state a new holder starts with (as NewPasswordViewModel starts its own): Idle.
     * No screen reads the ViewStateHolder component yet.
     */
    override fun provideViewState(): ViewState = ViewState.Idle

    /*
     * Sign-in and account screens (AUTH2).
     */

    /**
     * A new controller for each screen: it keeps the login typed there.
     */
    override fun provideUserAuthApi(): UserAuthApi = LoginFieldController(
        UserExistRepository(provideApiService(), dispatchers),
        PhoneAuthService(provideApiService(), dispatchers),
    )

    override fun provideUserAuthService(): UserAuthService = PasswordSignInService(provideApiService(), dispatchers)

    /**
     * The reload runs in the application scope, so it finishes after the screen has closed.
     */
    override fun provideMainPageView(router: VideoListView): MainPageView =
        UserReloader(provideRefreshable(), CoroutineScope((application as ContextProvider).coroutineContext.context))

    override fun providePlayerView2(router: VideoListView): PlayerView2 = AccountNavigator(router, requestFactory, resources)

    /**
     * The media cache all players share: one cache per directory and process.
     */
    private val mediaCache: CacheProvider by lazy { MemoryCacheProvider(application) }

    /**
     * A new player for each screen component that asks; all share the media cache. The mock-build
     * flag, which keeps a player from loading, is off in this build.
     */
    override fun providePlayerHandle(): PlayerHandle =
        ExoPlayerDelegate(application, mediaCache, ConstantFalseFlag(false))

    /**
     * The screen's navigator: a new ScreenNavigator around the screen's router.
     */
    override fun provideNavigator(router: VideoListView): Navigator = ScreenNavigator(router, requestFactory)

    override fun provideContentAccessChecker(): ContentAccessChecker = userDelegate

    override fun provideSerialFetcher(): SerialFetcher = provideSerialRepository()

    /** The catalog's chosen filters, one store per process. */
    private val catalogFilterStore by lazy { CatalogFilterStore() }

    override fun providePairConsumer(): PairConsumer = catalogFilterStore

    override fun providePasswordSetApi(): PasswordSetApi = PasswordSetApi(authApi)
    override fun provideResetPasswordApi(): ResetPasswordApi = ResetPasswordApi(authApi)

    /** The tape hears the collection changes from the app's one collection changer. */
    override fun provideTapeEventsNotifier(): TapeEventsNotifier = myCollectionContentChanger

    /** The moments feed keeps the random offset of its current load: one per process. */
    private val momentsFeed: GetMomentsFeedUseCase by lazy { GetMomentsFeedUseCase(mainPageService, dispatchers) }

    override fun provideGetMomentsFeedUseCase(): GetMomentsFeedUseCase = momentsFeed

    override fun provideHistoryRepository(): HistoryRepository = HistoryRepository()

    override fun provideWatchCallback(): WatchCallback = WatchCallback()

    override fun provideSerialObserver(): SerialObserver = RemoveEditorVideoMomentFromMyCollectionUseCase()

    override fun provideResumeController(): ResumeController = addLikeVideoMoment

    override fun provideLoadingVisibility(): LoadingVisibility = RemoveLikeVideoMomentUseCase(mainPageService)

    override fun provideOnboardingStore(): OnboardingStore = OnboardingStore()

    override fun provideDeviceInfoProvider(): DeviceInfoProvider = DeviceInfoProvider()

    override fun provideItemFactory(): ItemFactory = SetDislikeUseCaseImpl(videoMomentReactions, dispatchers)

    override fun provideAndroidVersionProvider(): AndroidVersionProvider = featureToggleManager

    override fun provideSessionRepository(): SessionRepository = SignedInReactionsUseCase(userDelegate)

    override fun provideAuthState(): AuthState = SignedInCollectionToggle(userDelegate)

    /** The offers of /api/v1/offers; the app buys them through Google Play. */
    private val offerSource: OfferSource by lazy {
        NetworkOfferSource(network.create(SubscriptionService::class.java), AuthProvider.GoogleProvider)
    }

    override fun provideOfferSource(): OfferSource = offerSource

    /**
     * The account's profile: the store's billing (Google Play Billing; the store's client is the
     * stand-in UnpaidBilling) and the backend's bonus API.
     */
    private val profileRepository: ProfileRepository by lazy {
        AccountProfileRepository(BillingImpl(application), ServiceFactory2(GridConfig(0), mockBuild, retrofitProvider, Qualifier2()).get() as BonusApi)
    }

    /** The store's billing, as the account's profile gives it. */
    private val billingApi: BillingApi by lazy {
        ServiceFactory2(SearchModule(0), Provider<ProfileRepository> { profileRepository }, Provider<DualSource> { dispatchers }, Qualifier2()).get() as StoreRepositoryImpl
    }

    override fun provideBillingApi(): BillingApi = billingApi

    override fun provideAppNavigator(router: VideoListView): AppNavigator = RouterAppNavigator(router)

    /**
     * The full-screen player's view model (PLAYER): movie manifests from the movie endpoint, serial
     * manifests from the episode endpoint, TV links from the channel playlist endpoint; its own
     * player (a new ExoPlayerDelegate); the result goes back to the opening screen through the
     * router's event sink. AnalyticsService, SettingsStore, AppConfig and IoDispatcher carry no
     * members (nothing in the view model reads them).
     */
    private val streamApi: StreamApi by lazy {
        ServiceFactory2(ContentModule(), mockBuild, retrofitProvider, Qualifier2()).get() as StreamApi
    }

    override fun provideVideoPlayerViewModel(router: VideoListView, params: VideoPlayerViewModel.Params): VideoPlayerViewModel =
        VideoPlayerViewModel(
            params = params,
            analytics = AnalyticsService(),
            streamManifestLoader = StreamManifestRepositoryImpl(streamApi, dispatchers),
            streamRepository = EpisodeStreamManifestProvider(streamApi, dispatchers),
            serialRepository = provideSerialRepository(),
            userRepository = provideUserRepository(),
            settingsStore = SettingsStore(),
            watchingItemRepository = WatchingItemsSource2(contentApi, dispatchers),
            appConfig = AppConfig(network.create(NetworkVideoMomentDataSource::class.java)),
            tvChannelRepository = TvChannelRepository(),
            tvLinkRepository = TvLinkRepository(network.create(TvLinkApi::class.java), dispatchers),
            videoPlayer = ExoPlayerDelegate(application, mediaCache, ConstantFalseFlag(false)),
            dispatcherProvider = dispatchers,
            eventLogger = provideAnalytics(),
            resourcesProvider = resources,
            resultBus = PlayerResultBus(router),
            contentRepository = provideContentRepository(),
            ioDispatcher = IoDispatcher(),
            momentRepository = videoMomentReactions,
        )

    override fun provideTapeSource(): TapeSource = EditorMomentsPlaylistSource(videoMomentApi)

    /** Controls the given player (the tape component's own): one for each call. */
    override fun providePlaybackManager(player: PlayerHandle): PlaybackManager = PlaybackManager(player)

    override fun providePlaylistSource(): PlaylistSource = MyMomentsPlaylistSource(videoMomentApi)

    /** The store purchases (through the billing stand-in), loaded on the background dispatcher. */
    override fun provideItemSource(): ItemSource =
        ServiceFactory2(AppModule(0), Provider<ItemsSource> { BillingPurchasesSource(billingApi) }, Provider<DualSource> { dispatchers }, Qualifier3()).get() as ChannelListSource

    /**
     * The search screen's item marker: a presenter over the screen's router, one per screen.
     */
    override fun provideItemMarker(router: VideoListView): ItemMarker = CallbackDelegate(router)


    /**
     * The card screen's inline player: one per process, since the card screen asks for it more than
     * once (its scroll helper plays the moments with it, then the screen mutes it) and must reach the
     * same player. Its onDestroy only releases the engine; the next use builds a new one.
     */
    private val kinomsTabPlayer: KinomsTabView by lazy {
        ExoPlayerDelegate(application, mediaCache, ConstantFalseFlag(false))
    }

    override fun provideKinomsTabView(): KinomsTabView = kinomsTabPlayer

    private val daoContent by lazy { DaoContent() }
    override fun provideDaoContent(): DaoContent = daoContent
    override fun provideContentAnalytics(): ContentAnalytics = ContentAnalytics(provideAnalytics())

    /*
     * The main page's blocks, the main page's moments with their reactions, the offer screen's
     * purchase and the auth-success screen's loader (APP4).
     */

    /**
     * Video moments with their likes and dislikes: the backend for a signed-in user; for a guest
     * the reactions are kept locally (likes in the database) until they are sent (ServiceFactory's
     * type 2).
     */
    private val videoMomentReactions: ContentRepository3 by lazy {
        ServiceFactory.create(
            MyCollectionHost(),
            Provider<MainPageRepository> { CacheVideoMomentDataSource(VideoMomentLikeDao(database)) },
            Provider<MainPageRepository> { VideoMomentDataSourceImpl(network.create(NetworkVideoMomentDataSource::class.java)) },
            Provider<Analytics> { myCollectionContentChanger },
            Provider<VideoMomentStorage> { MyCollectionRepository(network.create(MyCollectionDataSource::class.java)) },
            Provider<PreferencesManager> { preferences },
            Provider<AuthPreferences> { authPreferences },
        ).get() as VideoMomentRepositoryImpl
    }

    private val mainPageSource: MainPageSource by lazy { MainPageSource2(videoMomentReactions, dispatchers) }

    override fun provideMainPageSource(): MainPageSource = mainPageSource

    /**
     * The offer screen's purchase: the store's purchase of the offer's product (made by the screen
     * with its activity) has its receipt processed by the backend.
     */
    override fun provideOfferRepository(): OfferPurchaseRepository = ReceiptPurchaseRepository(billingApi, subscriptionEndpoints)

    /** The offer's payment link for a payment method (the card payment), from the backend. */
    override fun provideOfferLinkRepository(): StringRequest =
        OfferRepository(network.create(OfferApi::class.java), dispatchers)

    private val contentLoader: ContentLoader by lazy { ContentLoader(contentApi) }

    override fun provideContentLoader(): ContentLoader = contentLoader

    /** Adds titles to and takes them out of the user's collection (videoMomentApi). */
    private val collectionVideosUseCase: CollectionVideosUseCase by lazy {
        CollectionVideosUseCase(videoMomentApi, dispatchers)
    }

    override fun provideAddVideosToMyCollectionUseCase(): AddVideosToMyCollectionUseCase = collectionVideosUseCase

    override fun provideRemoveVideoFromMyCollectionUseCase(): RemoveVideoFromMyCollectionUseCase = collectionVideosUseCase

    private val lastLocationProvider by lazy { LastLocationProvider(application) }
    override fun provideNavigationProvider(): NavigationProvider = lastLocationProvider


    // The general information of the offers page, from the backend's frontend pages.
    private val offersRepository: OffersRepository by lazy {
        val pages = NetworkFrontendPagesDataSource(network.create(OffersGeneralInfoApi::class.java))
        OffersGeneralInfoLoader(object : OffersSource2 {
            override val offersInfo get() = pages.offersInfo
        }, dispatchers)
    }

    override fun provideOffersRepository(): OffersRepository = offersRepository

    override fun providePurchaseNavigator(router: VideoListView): PurchaseNavigator =
        ScreenBinder(router, requestFactory)

    /**
     * The purchase of the offer info screen: the store's purchases, their receipts made good at the
     * backend, the user, the pages' analytics and the offer screens' navigation of [router].
     */
    override fun provideOfferInfoDelegate(router: VideoListView): OfferInfoDelegate = OfferInfoDelegateImpl(
        billingApi,
        StorePurchaseRepository(network.create(SubscriptionService::class.java), userDelegate),
        userDelegate,
        provideAnalyticsTracker(),
        PurchaseActionListener(providePurchaseNavigator(router)),
    )

    /**
     * The store's in-app update service: the Play in-app update library's fake manager, which
     * answers that no update exists unless a test's own call sets one.
     */
    val appUpdateManager: com.google.android.play.core.appupdate.AppUpdateManager by lazy {
        com.google.android.play.core.appupdate.testing.FakeAppUpdateManager(application)
    }

    /*
     * Screen components under the generated names the route factories use: each factory holds the
     * application component, each component builds its members on first use from it. The modules
     * (selected by an int id) carry nothing the components read.
     */

    class GeoBuilder(val appComponent: ComponentBase)

    /** The Kinoms tape, registered under PlayerSource. */
    class CatalogComponent(
        private val c: ComponentBase,
        module: Intrinsics,
        module2: MyCollectionHost,
        module3: ContentModule,
        module4: MyCollectionHost,
        module5: AppModule2,
        module6: SearchModule,
        module7: Intrinsics,
        module8: GridConfig,
        private val screenRouter: VideoListView,
        private val params: KinomsTapeViewModel.Params,
    ) : PlayerSource {
        private val player: PlayerHandle by lazy { c.providePlayerHandle() }
        private val tapeEvents: TapeEventsNotifier by lazy { c.provideTapeEventsNotifier() }
        private val playerController: ResizableView by lazy { c.provideResizableView() }
        private val model: KinomsTapeViewModel by lazy {
            MomentsViewModelFactory(
                KinomsTapeModule,
                Provider { params },
                Provider { c.resourcesProvider() },
                Provider { c.provideContentAccessChecker() },
                Provider { playerController },
                Provider { c.provideSerialFetcher() },
                Provider { c.provideHistoryRepository() },
                Provider { c.provideWatchCallback() },
                Provider { c.provideSerialObserver() },
                Provider { c.provideVideoMomentsSource() },
                Provider { GetPlaylistMomentsUseCase(c.providePlaylistRepository()) },
                Provider { c.providePlaylistSource() },
                Provider { c.provideTapeSource() },
                Provider { c.provideResumeController() },
                Provider { c.provideLoadingVisibility() },
                Provider { c.provideSessionRepository() },
                Provider { c.provideGetMomentsFeedUseCase() },
                Provider { c.provideAddVideosToMyCollectionUseCase() },
                Provider { c.provideRemoveVideoFromMyCollectionUseCase() },
                Provider { c.provideAuthState() },
                Provider { c.provideItemFactory() },
                Provider { tapeEvents },
                Provider { c.provideAndroidVersionProvider() },
                Provider { c.provideAnalyticsTracker() },
                Provider { KinomsTapeNavigator(c.provideNavigator(screenRouter)) },
                Provider { c.providePlaybackManager(player) },
            ).get() as KinomsTapeViewModel
        }
        override fun kinomsTapeViewModel(): KinomsTapeViewModel = model
        override fun videoPlayer(): PlayerHandle = player
        override fun tapeEvents(): TapeEventsNotifier = tapeEvents
        override fun fullscreenController(): MainView = c.provideMainView()
    }

    class TrackingComponentFactory(val appComponent: ComponentBase)

    /** The subscription success screen, registered under MainHolder. */
    class TrackingComponent(
        private val c: ComponentBase,
        module: AppModule,
        private val screenRouter: VideoListView,
        private val params: SubscriptionSuccessViewModel.Params,
    ) : MainHolder {
        private val model: SubscriptionSuccessViewModel by lazy {
            SubscriptionSuccessViewModel(
                params,
                c.resourcesProvider(),
                c.provideContentScope(screenRouter),
            )
        }
        override val source: SubscriptionSuccessViewModel get() = model
    }

    class AdComponentFactory(val appComponent: ComponentBase)

    /** The password entry screen, registered under PurchaseSource. */
    class AdComponent(
        private val c: ComponentBase,
        module: ka3,
        module2: a31,
        module3: hj2,
        module4: ju0,
        module5: hj2,
        module6: oi0,
        private val screenRouter: VideoListView,
        private val params: PasswordViewModel.Args,
    ) : PurchaseSource, AppComponentBase {
        private val model: PasswordViewModel by lazy {
            PasswordViewModel(
                params,
                c.resourcesProvider(),
                c.provideEventSink(screenRouter),
                c.provideAuthStateProvider(),
                c.provideLoginUseCase(),
                c.provideUserAuthService(),
                c.provideRefreshable(),
                c.provideSuspendAction(),
                c.provideSyncProfileUseCase(),
                c.providePendingAuthStore(),
                c.provideUserDelegate(),
                c.provideRequestParamsProvider(),
                c.provideAnalyticsTracker(),
                screenRouter,
            )
        }
        override fun getPurchaseState(): PasswordViewModel = model
    }

    class ChatBuilder(val appComponent: ComponentBase)

    /** The catalog, registered under AppComponent4. */
    class ThemeComponent(
        private val c: ComponentBase,
        module: ContentModule,
        module2: SearchModule,
        module3: ComponentModule,
        module4: GridConfig,
        module5: MyCollectionHost,
        private val screenRouter: VideoListView,
        private val params: CatalogViewModel.Params,
        marker: Any?,
    ) : ru.valnovia.apps.viju.CatalogComponent {
        private val model: CatalogViewModel by lazy {
            CatalogViewModel(
                c.provideMovieSearchSource(),
                c.provideSerialSearchSource(),
                GenresUseCase(c.provideGenreRepository()::getGenres),
                c.provideCountryRepository(),
                c.resourcesProvider(),
                c.provideEventLogger(),
                c.provideDsmlAnalyticsTracker(),
                FilterNavigator(screenRouter, c.provideRequestFactory()),
                params,
            )
        }
        override fun getNavigator(): CatalogViewModel = model
        override fun getRepository(): ResourcesProvider = c.resourcesProvider()
        override fun getAnalytics(): ViewHolderFactory = c.provideViewHolderFactory()
    }

    class RatingBuilder(val appComponent: ComponentBase)

    /** The support chat, registered under ScreenStateSource. */
    class ChatComponent(
        private val c: ComponentBase,
        module: AppModule,
        module2: AppModule,
        private val screenRouter: VideoListView,
    ) : ScreenStateSource {
        private val model: SupportChatViewModel by lazy {
            SupportChatViewModel(
                c.provideQuizGenreView(screenRouter),
                c.provideUserDelegate(),
                c.provideChatPreferences(),
                c.provideAnalyticsTracker(),
                c.resourcesProvider(),
            )
        }
        override fun getState(): SupportChatViewModel = model
    }

    class AnalyticsComponentFactory(val appComponent: ComponentBase)

    /** The account screen, registered under ProfileSource. */
    class AnalyticsComponent(
        private val c: ComponentBase,
        module: rn3,
        module2: mw0,
        module3: ka3,
        private val screenRouter: VideoListView,
    ) : ProfileSource {
        private val model: AccountViewModel by lazy {
            AccountViewModel(
                c.resourcesProvider(),
                c.provideSessionsSource(),
                c.provideLogoutUseCase(),
                c.providePlayerView2(screenRouter),
                c.provideAnalytics(),
                c.provideUserDelegate(),
                c.provideFeatureToggleManager(),
                screenRouter,
                c.provideRequestFactory(),
            )
        }
        override fun factoryAccountVmFactory(): AccountViewModel = model
    }

    /** Collects the connect device screen's modules and router, then builds its component. */
    class ReminderBuilder(private val appComponent: ComponentBase) {
        private var router: VideoListView? = null
        fun module(module: ContentModule): ReminderBuilder = this
        fun grid(module: GridConfig): ReminderBuilder = this
        fun collectionHost(module: MyCollectionHost): ReminderBuilder = this
        fun router(router: VideoListView): ReminderBuilder = apply { this.router = router }
        fun build(): ChannelComponent = ChannelComponent(appComponent, requireNotNull(router))
    }

    /** The connect device (TV code) screen, registered under ChannelSource. */
    class ChannelComponent(
        private val c: ComponentBase,
        private val screenRouter: VideoListView,
    ) : ChannelSource {
        private val model: ConnectDeviceViewModel by lazy {
            ModuleFactory(
                ContentModule(),
                Provider { c.resourcesProvider() },
                Provider {
                    object : StringSuspendHandler {
                        override suspend fun handle(value: String) = c.provideAuthNetworkDataSource().confirmTvSession(value)
                    }
                },
                Provider { DependentPresenter(screenRouter, c.provideRequestFactory()) },
                Provider { c.provideAnalyticsTracker() },
            ).get() as ConnectDeviceViewModel
        }
        override fun viewModel(): ConnectDeviceViewModel = model
    }

    class RouterComponentFactoryImpl(val appComponent: ComponentBase)

    /** The onboarding quiz's genre step, registered under OnboardingComponent. */
    class RouterComponentImpl(
        private val c: ComponentBase,
        module: ComponentModule,
        private val screenRouter: VideoListView,
    ) : OnboardingComponent {
        private val model: GenreQuizViewModel by lazy {
            ModuleFactory(
                ContentModule(),
                Provider { c.provideGenresRepository() },
                Provider { c.provideQuizNavigator(screenRouter) },
                Provider { c.provideAnalyticsTracker() },
                Provider {
                    QuizGenreStepRouter(screenRouter, c.provideRequestFactory(), QuizPreferences(c.providePreferencesManager())) {
                        model.getGenres().map { it.id }
                    }
                },
                null as Qualifier1?,
            ).get() as GenreQuizViewModel
        }
        override fun imageLoader(): ImageLoader = c.provideImageLoader()
        override fun resourcesProvider(): ResourcesProvider = c.resourcesProvider()
        override fun viewModelProvider(): GenreQuizViewModel = model
    }

    /** Collects the payment method screen's router and offer, then builds its component. */
    class PurchaseBuilder(private val appComponent: ComponentBase) {
        private var router: VideoListView? = null
        private var params: OfferViewModel.OfferParams? = null
        fun router(router: VideoListView): PurchaseBuilder = apply { this.router = router }
        fun params(params: OfferViewModel.OfferParams): PurchaseBuilder = apply { this.params = params }
        fun build(): PurchaseComponent = PurchaseComponent(appComponent, requireNotNull(router), requireNotNull(params))
    }

    /** The payment method screen (PaymentMethodFragment), registered under Navigable. */
    class PurchaseComponent(
        private val c: ComponentBase,
        private val screenRouter: VideoListView,
        private val params: OfferViewModel.OfferParams,
    ) : Navigable, AppComponentBase {
        private val model: OfferViewModel by lazy {
            OfferViewModel(
                params,
                c.provideAnalyticsTracker(),
                c.provideOfferRepository(),
                c.provideItemSource(),
                c.provideOfferRepository(),
                c.provideUserDelegate(),
                c.provideAppNavigator(screenRouter),
                c.provideLinkProvider(),
                SubscriptionSuccessOpener(c.provideSubscriptionObserver(), c.providePurchaseNavigator(screenRouter)),
            )
        }
        override val viewModel: BillingApi get() = c.provideBillingApi()
        override val router: OfferViewModel get() = model
        override val offerLinks: StringRequest get() = c.provideOfferLinkRepository()
    }

    /** Builds the password recovery's login method selection component. */
    internal class ProfileComponentFactory(private val appComponent: ComponentBase) {
        fun create(router: VideoListView, params: RecoveryPasswordLoginSelectViewModel.Params): RenderableProvider =
            ProfileComponent(appComponent, router, params)
    }

    /** The login method selection (password recovery, first step), registered under RenderableProvider. */
    internal class ProfileComponent(
        private val c: ComponentBase,
        private val screenRouter: VideoListView,
        private val params: RecoveryPasswordLoginSelectViewModel.Params,
    ) : RenderableProvider {
        private val model: RecoveryPasswordLoginSelectViewModel by lazy {
            RecoveryPasswordLoginSelectViewModel(
                params,
                c.resourcesProvider(),
                c.provideAuthNetworkDataSource(),
                screenRouter,
            )
        }
        override val renderer: Renderer get() = model
    }
}
