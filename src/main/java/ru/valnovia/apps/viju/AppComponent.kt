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
}
