package ru.valnovia.apps.viju

/**
 * What RootActivity takes from its component: the root navigator's deep-link handling, the root
 * router, the screen factory and the start-screen checks.
 */
interface RootComponent : RouterHost {
    fun navigationConfig(): UriDataSource
    fun router(): VideoListView
    fun requestFactory(): RequestFactory
    fun onboardingPreferences(): OnboardingPreferences
    fun accessPolicy(): AccessPolicy
    fun startupState(): StartupState

    /** Runs the deep-link handling once startup is ready (the startup state). */
    fun getLinkDispatcher(): StartupState = startupState()

    /** Builds the movie/serial links that a Branch link's action and content id stand for. */
    fun getLinkProvider(): LinkProvider

    /** Asks the store for an update of the app at start and prompts for it at most once a day. */
    fun appUpdateChecker(): AppUpdateChecker
}

/**
 * RootActivity's component. The router is the application's store under [ROOT_ROUTER_KEY];
 * startup (loading the signed-in user) begins when the component is built.
 */
class RootComponentImpl(private val appComponent: ComponentBase) : RootComponent {

    private val requestFactory: RequestFactory by lazy { ParcelFactory() }

    private val deepLinkRouter: UriDataSource by lazy { DeepLinkRouter(requestFactory) }

    private val startupState: StartupState = StartupState(appComponent.provideUserDelegate(), appComponent.provideFeatureToggleManager()).also { it.start() }

    private val accessPolicy: AccessPolicy = SubscriptionAccessPolicy(startupState)

    private val onboardingPreferences: OnboardingPreferences by lazy {
        OnboardingPreferences2(appComponent.providePreferencesManager())
    }

    override fun navigationConfig(): UriDataSource = deepLinkRouter

    override fun router(): VideoListView =
        (appComponent.application as StoreProvider).getStore(ROOT_ROUTER_KEY)

    override fun requestFactory(): RequestFactory = requestFactory

    override fun onboardingPreferences(): OnboardingPreferences = onboardingPreferences

    override fun accessPolicy(): AccessPolicy = accessPolicy

    override fun startupState(): StartupState = startupState

    @get:JvmName("linkProviderLazy")
    private val linkProvider: LinkProvider by lazy { LinkProvider() }

    override fun getLinkProvider(): LinkProvider = linkProvider

    override fun appUpdateChecker(): AppUpdateChecker = AppUpdateChecker(
        appComponent.provideContext(),
        AppUpdateChecker.UpdateManager(appComponent.appComponent().appUpdateManager),
    )

    companion object {
        const val ROOT_ROUTER_KEY = "root_router_key"
    }
}
