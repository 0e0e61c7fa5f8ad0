package ru.valnovia.apps.viju

import android.app.Application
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
        FeatureToggleManager(CustomValuesToggleSource(network.create(CustomValuesApi::class.java))).also { manager ->
            CoroutineScope((application as ContextProvider).coroutineContext.context).launch { manager.refresh() }
        }
    }

    override fun provideNetworkModule(): NetworkModule = network

    private val offersSource: OffersSource by lazy {
        OffersGeneralInfoSource(NetworkFrontendPagesDataSource(network.create(OffersGeneralInfoApi::class.java)))
    }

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

    override fun provideQuizGenreView(router: VideoListView): QuizGenreView = ContentPresenter(router, requestFactory)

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

    private val playerResizeSettings: ResizableView by lazy { PlayerResizeSettings(preferences) }

    override fun provideResizableView(): ResizableView = playerResizeSettings

    private val linkProvider: LinkProvider by lazy { LinkProvider() }

    override fun provideLinkProvider(): LinkProvider = linkProvider

    override fun provideTapeItemTarget(router: VideoListView): TapeItemTarget = TapeItemPresenter(router, linkProvider)

    /**
     * The push token is sent to the backend's push API.
     */
    private val pushRepository: PushRepository by lazy {
        val pushApi = network.create(PushApi::class.java)
        PushRepository(object : DataFetcher {
            override suspend fun fetch(key: String) = pushApi.registerToken(key)
        }, dispatchers)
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
     * The bottom menu in its fixed order: MAIN, KINOM, CATALOG, TV_CHANNELS, MY_COLLECTION. MAIN and
     * KINOM read the kinom toggle with opposite sense (the one of them selected at start); the
     * other three are never selected. Built as ComponentProvider.createBottomMenuItems builds it.
     */
    override fun providePlaylistItems(): List<TabItem> {
        val screenFactory = ScreenFactory(requestFactory)
        val kinomEnabled = featureToggleManager.kinomEnabled.value
        return listOf(
            BottomMenuItem(
                resources.getString(R.string.main_bottom_menu__main),
                resources.getDrawable(R.drawable.ic_main_page_24),
                screenFactory.mainScreen(),
                !kinomEnabled,
                "MAIN",
            ),
            BottomMenuItem(
                resources.getString(R.string.main_bottom_menu__my_channel),
                resources.getDrawable(R.drawable.ic_kinom),
                screenFactory.kinomScreen(isFromUserCollection = false, isMomentFeed = true),
                kinomEnabled,
                "KINOM",
            ),
            BottomMenuItem(
                title = resources.getString(R.string.main_bottom_menu__catalog),
                icon = resources.getDrawable(R.drawable.ic_catalog_24),
                scope = screenFactory.catalogScreen(false, null),
                id = "CATALOG",
            ),
            BottomMenuItem(
                title = resources.getString(R.string.main_bottom_menu__tv_channels),
                icon = resources.getDrawable(R.drawable.ic_tv_24),
                scope = screenFactory.tvChannelsScreen(),
                id = "TV_CHANNELS",
            ),
            BottomMenuItem(
                title = resources.getString(R.string.main_bottom_menu__my_collection),
                icon = resources.getDrawable(R.drawable.ic_my_collection),
                scope = screenFactory.myCollectionScreen(),
                id = "MY_COLLECTION",
            ),
        )
    }
}
