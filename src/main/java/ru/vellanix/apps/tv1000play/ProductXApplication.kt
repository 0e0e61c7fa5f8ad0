/*
 * Acts as the Android Application for the process and as a central lookup point: it owns one
 * coroutine scope, a lazily built dependency component, a map of list-view stores by key, a
 * type-keyed registry of provider entries and one deep-link handler. The component is created on
 * first use, which onCreate triggers if nothing has earlier, and the state persistence, the
 * onCreate wiring and the deep-link handler all reach their services through it. onCreate runs a
 * fixed sequence: install the snackbar presenter, initialize analytics and attach its listeners,
 * create the Bootstrap instance if none exists, fill the registry with one provider per type, and
 * finally drop a stored preference key. onTerminate cancels the scope.
 */
package ru.vellanix.apps.tv1000play

import android.app.Application
import android.text.TextUtils
import ru.valnovia.apps.viju.AnalyticsQueryListener
import ru.valnovia.apps.viju.Analytics2
import ru.valnovia.apps.viju.AppComponent
import ru.valnovia.apps.viju.AppComponentBase
import ru.valnovia.apps.viju.AppComponent3
import ru.valnovia.apps.viju.ProductRouteFactory
import ru.valnovia.apps.viju.AppComponent4
import ru.valnovia.apps.viju.CatalogComponent
import ru.valnovia.apps.viju.RouterInitializer
import ru.valnovia.apps.viju.AppComponents
import ru.valnovia.apps.viju.AppComponentsFactory
import ru.valnovia.apps.viju.AppDatabase
import ru.valnovia.apps.viju.RouterFactory5
import ru.valnovia.apps.viju.AppDependencies
import ru.valnovia.apps.viju.AppDependenciesFactory
import ru.valnovia.apps.viju.ApplicationState
import ru.valnovia.apps.viju.ApplicationStateFactory
import ru.valnovia.apps.viju.BuildFlags
import ru.valnovia.apps.viju.Bootstrap
import ru.valnovia.apps.viju.BootstrapExtras
import ru.valnovia.apps.viju.BootstrapSettings
import ru.valnovia.apps.viju.ComparisonUtils
import ru.valnovia.apps.viju.ComponentBase
import ru.valnovia.apps.viju.CompositeAnalyticsTracker
import ru.valnovia.apps.viju.TYPE
import ru.valnovia.apps.viju.ContentSource
import ru.valnovia.apps.viju.RouterParamsMapper
import ru.valnovia.apps.viju.ConfigProvider
import ru.valnovia.apps.viju.ConfigProviderFactory
import ru.valnovia.apps.viju.ChannelSource
import ru.valnovia.apps.viju.RouterFactoryLambda
import ru.valnovia.apps.viju.ChangePasswordComponent
import ru.valnovia.apps.viju.ChangePasswordComponentFactory
import ru.valnovia.apps.viju.TvChannelsComponent
import ru.valnovia.apps.viju.TvChannelsComponentFactory
import ru.valnovia.apps.viju.ContextProvider
import ru.valnovia.apps.viju.ScopeProvider
import ru.valnovia.apps.viju.ScopedProvider
import ru.valnovia.apps.viju.ToolbarRouterFactory
import ru.valnovia.apps.viju.ScreenContentSource
import ru.valnovia.apps.viju.ScreenContentSourceFactory
import ru.valnovia.apps.viju.ScreenContract
import ru.valnovia.apps.viju.ScreenContractFactory
import ru.valnovia.apps.viju.ScreenDependencies
import ru.valnovia.apps.viju.MainRouteFactory
import ru.valnovia.apps.viju.ScreenRouter
import ru.valnovia.apps.viju.RouterParamsFactory
import ru.valnovia.apps.viju.ScreenSource
import ru.valnovia.apps.viju.ScreenSourceFactory
import ru.valnovia.apps.viju.ScreenStateSource
import ru.valnovia.apps.viju.RouterFactory6
import ru.valnovia.apps.viju.SchedulerProvider
import ru.valnovia.apps.viju.SchedulerProviderFactory
import ru.valnovia.apps.viju.SettingsSource
import ru.valnovia.apps.viju.SettingsSourceFactory
import ru.valnovia.apps.viju.SnackbarPresenterImpl
import ru.valnovia.apps.viju.SearchSource
import ru.valnovia.apps.viju.CreateRouterComponent
import ru.valnovia.apps.viju.SubscriptionSource
import ru.valnovia.apps.viju.SubscriptionSourceFactory
import ru.valnovia.apps.viju.DefaultOptions
import ru.valnovia.apps.viju.Dependencies
import ru.valnovia.apps.viju.RouteFactory2
import ru.valnovia.apps.viju.DataProvider
import ru.valnovia.apps.viju.DataProviderFactory
import ru.valnovia.apps.viju.EpgSource
import ru.valnovia.apps.viju.ListRouteFactory
import ru.valnovia.apps.viju.ErrorReporter
import ru.valnovia.apps.viju.ExtraCallbacks
import ru.valnovia.apps.viju.ExtraCallbacksFactory
import ru.valnovia.apps.viju.FavoritesSource
import ru.valnovia.apps.viju.ScreenRouteFactory
import ru.valnovia.apps.viju.FeatureToggleListener
import ru.valnovia.apps.viju.HasViewState
import ru.valnovia.apps.viju.RouteFactory
import ru.valnovia.apps.viju.MainHolder
import ru.valnovia.apps.viju.TrackingParamsMapper
import ru.valnovia.apps.viju.MediaSource
import ru.valnovia.apps.viju.MediaSourceFactory
import ru.valnovia.apps.viju.Navigable
import ru.valnovia.apps.viju.OfferInfoComponent
import ru.valnovia.apps.viju.OfferInfoComponentFactory
import ru.valnovia.apps.viju.RouterFactoryProvider
import ru.valnovia.apps.viju.NavigatorProvider
import ru.valnovia.apps.viju.NavigatorProviderFactory
import ru.valnovia.apps.viju.NavigatorWrapper
import ru.valnovia.apps.viju.OnboardingComponent
import ru.valnovia.apps.viju.RouterFactory
import ru.valnovia.apps.viju.PaymentProblemsComponent
import ru.valnovia.apps.viju.RouterMapper
import ru.valnovia.apps.viju.PlayerContract
import ru.valnovia.apps.viju.PlayerContractFactory
import ru.valnovia.apps.viju.PlayerDependencies
import ru.valnovia.apps.viju.CreateDetailsRouter
import ru.valnovia.apps.viju.PlayerDependencies2
import ru.valnovia.apps.viju.PlayerControlsRouteFactory
import ru.valnovia.apps.viju.PlayerSource
import ru.valnovia.apps.viju.RouteWithParamsFactory
import ru.valnovia.apps.viju.PlaylistSource
import ru.valnovia.apps.viju.PlaylistSourceFactory
import ru.valnovia.apps.viju.ProfileSource
import ru.valnovia.apps.viju.RouterFactory2
import ru.valnovia.apps.viju.ProviderEntry
import ru.valnovia.apps.viju.PurchaseSource
import ru.valnovia.apps.viju.DeepLinkRouterFactory
import ru.valnovia.apps.viju.DataSource
import ru.valnovia.apps.viju.DeepLinkHandlerProvider
import ru.valnovia.apps.viju.DeepLinkRouter
import ru.valnovia.apps.viju.UriDataSource
import ru.valnovia.apps.viju.RenderableProvider
import ru.valnovia.apps.viju.RouterParamsFactory2
import ru.valnovia.apps.viju.Registry
import ru.valnovia.apps.viju.RegistryProvider
import ru.valnovia.apps.viju.RouterHost
import ru.valnovia.apps.viju.RootComponent
import ru.valnovia.apps.viju.RouterHostFactory
import ru.valnovia.apps.viju.RouterProvider
import ru.valnovia.apps.viju.ServiceHolder
import ru.valnovia.apps.viju.ThemedContext
import ru.valnovia.apps.viju.ViewStateHolder
import ru.valnovia.apps.viju.ViewStateHolderFactory
import ru.valnovia.apps.viju.VideoListView
import ru.valnovia.apps.viju.StoreProvider
import ru.valnovia.apps.viju.ItemSource2
import ru.valnovia.apps.viju.ItemSource2Factory
import ru.valnovia.apps.viju.ItemSource3
import ru.valnovia.apps.viju.RouterFactory3
import ru.valnovia.apps.viju.AppScopeContext as CoroutineContext

/**
 * Implements several provider interfaces, so code holding the Application can get the registry,
 * stores, scope and deep-link handler from it directly. Plain member initializers run at
 * construction, before onCreate, while registry, component and deepLinkHandler are lazy and are
 * only built on first access.
 */
class ProductXApplication : Application(), RegistryProvider, StoreProvider, ContextProvider, DeepLinkHandlerProvider {
    /**
     * One application-wide scope, created together with the application object. It is cancelled in
     * onTerminate.
     */
    override val coroutineContext: ScopeProvider = ErrorReporter.scopeOf(
        CoroutineContext.Event.instance.createScope(
            ComparisonUtils.newJob(),
            DefaultOptions.DEFAULT_OPTIONS
        )
    )
    /**
     * Not cached here: each read calls component.provideConfig() again, so whether callers see one
     * object depends on that method, and the first read also builds the component.
     */
    override val statePersistence: DataSource
        get() = component.provideConfig()
    /**
     * lazy in its default synchronized mode runs RegistryFactory once even if several threads read
     * registry first, and every later read returns that same Registry.
     */
    override val registry: Registry by lazy(RegistryFactory)
    /**
     * Holds one store per key for the application's lifetime; getStore adds entries and nothing in
     * this class removes them. LinkedHashMap keeps the keys in first-request order.
     */
    val storesByKey: MutableMap<String, VideoListView> = LinkedHashMap()

    /**
     * Returns the cached store for key, or creates a NavigatorWrapper on the first request for it.
     * Example: getStore("a") twice yields the same object, while a later getStore("b") adds a
     * second entry, leaving two keys in the map.
     */
    override fun getStore(key: String): VideoListView {
        val store: VideoListView
        if (!storesByKey.containsKey(key)) {
            VideoListView.TYPE
            store = NavigatorWrapper()
            storesByKey[key] = store
        } else {
            // The map's value type is non-null and the key was just checked, so requireNotNull
            // only narrows the nullable lookup result to VideoListView.
            store = requireNotNull(storesByKey[key])
        }
        return store
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first, before any component call below, so it is already set while the
        // component and the analytics objects are being built.
        ServiceHolder.instance = SnackbarPresenterImpl()
        // This is the first access to component in onCreate, so the lazy AppComponent, including
        // the package theme lookup in its initializer, is built here unless something read it
        // earlier.
        val analyticsTracker: Analytics2 = component.provideAnalyticsTracker()
        // Safe cast: if the tracker is not a CompositeAnalyticsTracker this is null, and null is
        // what FeatureToggleListener receives below.
        val compositeAnalyticsTracker = analyticsTracker as? CompositeAnalyticsTracker
        val subscriptionStatusSource = component.provideSubscriptionRepository()
        val oauth2Config = component.provideThemeManager()
        // The tracker is initialized before it is wrapped in AnalyticsQueryListener and before the
        // feature-toggle listener is registered, so neither listener is attached to an
        // uninitialized tracker.
        analyticsTracker.init()
        oauth2Config.setQueryListener(AnalyticsQueryListener(analyticsTracker))
        // The listener gets the same repository it is registered on, plus this application and the
        // possibly null composite tracker.
        subscriptionStatusSource.addListener(FeatureToggleListener(compositeAnalyticsTracker, this, subscriptionStatusSource))
        TextUtils.isEmpty(Bootstrap.URL_PREFIX)
        // Set before the Bootstrap block, so the flag is already true when Bootstrap.create runs.
        BuildFlags.enabled = true
        // Creates the shared Bootstrap instance only once
        synchronized(Bootstrap::class.java) {
            // Checked while holding the Bootstrap class lock, so concurrent callers create at most
            // one instance, and an instance that already exists is left untouched.
            if (Bootstrap.instance == null) {
                // The flag is stored before create is called; both settings reads take this
                // application as their context.
                BootstrapSettings.flag = BootstrapSettings.readFlag(this)
                val bootstrap = Bootstrap.create(this, BootstrapSettings.readConfig(this))
                // Assigned before attach, so the published instance and the one passed to attach
                // are the same object.
                Bootstrap.instance = bootstrap
                BootstrapExtras.attach(bootstrap, this)
            }
        }
        // Registers a provider for each service type
        val appRegistry = registry
        // Each assignment replaces any earlier entry for its key. Entries given a factory object
        // pass it directly; entries given a lambda construct a new factory and invoke it with the
        // request arguments on every run, then cast the result, so a result of the wrong type
        // fails with ClassCastException only when that lambda runs, not during registration.
        appRegistry.providers[ApplicationState::class] = ProviderEntry(ApplicationStateFactory(this))
        appRegistry.providers[PlayerContract::class] = ProviderEntry(PlayerContractFactory(this))
        appRegistry.providers[ScreenDependencies::class] = ProviderEntry { args -> MainRouteFactory(this)(args) as ScreenDependencies }
        // RouterInitializer backs both AppComponent4 and CatalogComponent; each lambda run builds
        // its own RouterInitializer and casts the result to its own key type.
        appRegistry.providers[AppComponent4::class] = ProviderEntry { args -> RouterInitializer(this)(args) as AppComponent4 }
        appRegistry.providers[CatalogComponent::class] = ProviderEntry { args -> RouterInitializer(this)(args) as CatalogComponent }
        // RouterHost and RootComponent are served by two separate RouterHostFactory instances, so
        // the two keys share no factory object.
        appRegistry.providers[RouterHost::class] = ProviderEntry(RouterHostFactory(this))
        appRegistry.providers[RootComponent::class] = ProviderEntry(RouterHostFactory(this))
        appRegistry.providers[SchedulerProvider::class] = ProviderEntry(SchedulerProviderFactory(this))
        appRegistry.providers[ViewStateHolder::class] = ProviderEntry(ViewStateHolderFactory(this))
        appRegistry.providers[MediaSource::class] = ProviderEntry(MediaSourceFactory(this))
        appRegistry.providers[ConfigProvider::class] = ProviderEntry(ConfigProviderFactory(this))
        appRegistry.providers[ChannelSource::class] = ProviderEntry { args -> RouterFactoryLambda(this)(args) as ChannelSource }
        appRegistry.providers[SearchSource::class] = ProviderEntry { args -> CreateRouterComponent(this)(args) as SearchSource }
        appRegistry.providers[PurchaseSource::class] = ProviderEntry(DeepLinkRouterFactory(this))
        appRegistry.providers[ItemSource3::class] = ProviderEntry { args -> RouterFactory3(this)(args) as ItemSource3 }

        appRegistry.providers[ScopedProvider::class] = ProviderEntry { args -> ToolbarRouterFactory(this)(args) as ScopedProvider }
        appRegistry.providers[RenderableProvider::class] = ProviderEntry { args -> RouterParamsFactory2(this)(args) as RenderableProvider }
        appRegistry.providers[ScreenRouter::class] = ProviderEntry { args -> RouterParamsFactory(this)(args) as ScreenRouter }
        appRegistry.providers[ScreenSource::class] = ProviderEntry(ScreenSourceFactory(this))
        appRegistry.providers[DataProvider::class] = ProviderEntry(DataProviderFactory(this))
        appRegistry.providers[HasViewState::class] = ProviderEntry { args -> RouteFactory(this)(args) as HasViewState }
        appRegistry.providers[SettingsSource::class] = ProviderEntry(SettingsSourceFactory(this))
        appRegistry.providers[MainHolder::class] = ProviderEntry(TrackingParamsMapper(this))
        appRegistry.providers[NavigatorProvider::class] = ProviderEntry(NavigatorProviderFactory(this))
        appRegistry.providers[ExtraCallbacks::class] = ProviderEntry(ExtraCallbacksFactory(this))
        appRegistry.providers[ContentSource::class] = ProviderEntry(RouterParamsMapper(this))
        appRegistry.providers[ItemSource2::class] = ProviderEntry(ItemSource2Factory(this))
        appRegistry.providers[AppComponent3::class] = ProviderEntry { args -> ProductRouteFactory(this)(args) as AppComponent3 }
        appRegistry.providers[PlayerDependencies2::class] = ProviderEntry(PlayerControlsRouteFactory(this))
        appRegistry.providers[AppDependencies::class] = ProviderEntry(AppDependenciesFactory(this))
        appRegistry.providers[AppComponents::class] = ProviderEntry(AppComponentsFactory(this))
        appRegistry.providers[ScreenContract::class] = ProviderEntry(ScreenContractFactory(this))
        appRegistry.providers[EpgSource::class] = ProviderEntry { args -> ListRouteFactory(this)(args) as EpgSource }
        appRegistry.providers[SubscriptionSource::class] = ProviderEntry(SubscriptionSourceFactory(this))
        appRegistry.providers[AppDatabase::class] = ProviderEntry { args -> RouterFactory5(this)(args) as AppDatabase }
        appRegistry.providers[PlayerDependencies::class] = ProviderEntry(CreateDetailsRouter(this))
        appRegistry.providers[OnboardingComponent::class] = ProviderEntry { args -> RouterFactory(this)(args) as OnboardingComponent }
        appRegistry.providers[PlayerSource::class] = ProviderEntry(RouteWithParamsFactory(this))
        appRegistry.providers[FavoritesSource::class] = ProviderEntry { args -> ScreenRouteFactory(this)(args) as FavoritesSource }
        appRegistry.providers[Navigable::class] = ProviderEntry { args -> RouterFactoryProvider(this)(args) as Navigable }
        appRegistry.providers[OfferInfoComponent::class] = ProviderEntry(OfferInfoComponentFactory(this))
        appRegistry.providers[PaymentProblemsComponent::class] = ProviderEntry { args -> RouterMapper(this)(args) as PaymentProblemsComponent }
        appRegistry.providers[PlaylistSource::class] = ProviderEntry(PlaylistSourceFactory(this))
        appRegistry.providers[ScreenStateSource::class] = ProviderEntry { args -> RouterFactory6(this)(args) as ScreenStateSource }
        appRegistry.providers[ScreenContentSource::class] = ProviderEntry(ScreenContentSourceFactory(this))
        appRegistry.providers[ProfileSource::class] = ProviderEntry { args -> RouterFactory2(this)(args) as ProfileSource }
        appRegistry.providers[Dependencies::class] = ProviderEntry { args -> RouteFactory2(this)(args) as AppComponentBase }
        appRegistry.providers[ChangePasswordComponent::class] = ProviderEntry(ChangePasswordComponentFactory(this))
        appRegistry.providers[TvChannelsComponent::class] = ProviderEntry(TvChannelsComponentFactory(this))

        // Runs after all providers are registered; the key is removed only when present, so once
        // it is gone later launches skip the removal.
        val preferences = component.provideContext()
        if(preferences.contains("is_mute_key")) {
            preferences.remove("is_mute_key")
        }
    }

    override fun onTerminate() {
        super.onTerminate()
        // Cancels the application scope with no cause, ending any coroutines still running in it.
        // Android calls onTerminate only in emulated process environments, so on devices the scope
        // lasts until the process ends.
        ErrorReporter.cancel(coroutineContext, null)
    }

    /**
     * Built once, on first access. The ThemedContext gets the theme resource declared for this
     * application's own package, read through getPackageInfo with no extra flags.
     */
    val component: ComponentBase by lazy {
        val themedContext = ThemedContext(this@ProductXApplication, packageManager.getPackageInfo(this@ProductXApplication.packageName, 0).applicationInfo.theme)
        AppComponent(
            themedContext = themedContext,
            application = this@ProductXApplication
        )
    }

    /**
     * One deep-link handler for the chains' navigators, building its screens with the
     * application's screen factory.
     */
    private val deepLinkHandler: UriDataSource by lazy { DeepLinkRouter(component.provideRequestFactory()) }

    /**
     * Returns the same lazily built handler on every call; the first call also builds the
     * component if it does not exist yet.
     */
    override fun provideDeepLinkHandler(): UriDataSource = deepLinkHandler

    /**
     * Serves as the initializer passed to lazy for registry; each invoke constructs a new
     * Registry, but lazy calls it only once.
     */
    object RegistryFactory : ()-> Registry {
        override fun invoke(): Registry = Registry()
    }
}
