package ru.valnovia.apps.viju

import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersHolder
import ru.vellanix.apps.tv1000play.ProductXApplication

/**
 * The application component's screen components under the generated names the route factories
 * use (the component itself is AppComponent). Each factory holds the application component; each
 * screen component builds its members on first use from it. The modules the route factories pass
 * (selected by an int id) carry nothing the components read.
 */
object DaggerAppComponent {

    class VideoBuilderImpl(val appComponent: ComponentBase)

    /** Change phone / e-mail, registered under ItemSource3. */
    class VideoComponentImpl(
        private val c: ComponentBase,
        module: CollectionModule,
        module2: mw0,
        private val screenRouter: VideoListView,
        private val params: ChangePhoneViewModel.Params,
    ) : ItemSource3 {
        private val model: ChangePhoneViewModel by lazy {
            ChangePhoneViewModel(
                params,
                c.resourcesProvider(),
                c.provideMainPageView(screenRouter),
                c.provideUserAuthApi(),
                c.provideUserFetcher(),
                c.provideAnalyticsTracker(),
                c.provideUserDelegate(),
            ).apply { screenRouter = this@VideoComponentImpl.screenRouter }
        }
        override fun getSource(): ChangePhoneViewModel = model
    }

    class PromoBuilderImpl(val appContext: ComponentBase)

    /** Catalog filter, registered under ContentSource. */
    class PromoComponentImpl(
        private val c: ComponentBase,
        module: FeatureModule,
        module2: ViewModelModule,
        private val screenRouter: VideoListView,
        private val params: FilterViewModel.Params,
    ) : ContentSource {
        private val model: FilterViewModel by lazy {
            FilterViewModel(
                params,
                c.providePairConsumer(),
                c.resourcesProvider(),
                c.provideFilterListener(screenRouter),
            )
        }
        override val meta: ResourcesProvider get() = c.resourcesProvider()
        override val source: FilterViewModel get() = model
    }

    class DetailsComponentFactory(val appComponent: ComponentBase)

    /**
     * One tab of the search results, registered under PlayerDependencies: its contents come from
     * the tab's data source; the tab's callback handler is not read here.
     */
    class DetailsComponent(
        private val c: ComponentBase,
        module: AppModule2,
        screenRouter: VideoListView,
        private val params: TabContentItemViewModel.Params,
        private val dataSource: VideoContentRepository,
        callbackHandler: CallbackHandler,
        marker: Any?,
    ) : PlayerDependencies {
        private val model: TabContentItemViewModel by lazy {
            TabContentItemViewModel(
                params,
                dataSource,
                c.provideDaoContent(),
                c.provideContentAnalytics(),
            )
        }
        override fun getPlaybackState(): TabContentItemViewModel = model
        override fun getStreamSource(): ResourcesProvider = c.resourcesProvider()
        override fun getClock(): ImageLoader = c.provideImageLoader()
        override fun getMomentRepository(): PlayerHandle = c.providePlayerHandle()
    }

    class PlayerControlsComponentFactory(val appComponent: ComponentBase) {
        fun create(router: VideoListView, params: VideoPlayerViewModel.Params): PlayerControlsComponent =
            PlayerControlsComponentImpl(appComponent, router, params)
    }

    /** The full-screen video player, registered under PlayerDependencies2. */
    class PlayerControlsComponentImpl(
        private val c: ComponentBase,
        private val screenRouter: VideoListView,
        private val params: VideoPlayerViewModel.Params,
    ) : PlayerControlsComponent {
        /** One view model per component, so every read hands out the same instance. */
        private val model: VideoPlayerViewModel by lazy { c.provideVideoPlayerViewModel(screenRouter, params) }
        override val navigator: VideoPlayerViewModel get() = model
        override val scheduler: KinomsTabView get() = c.provideKinomsTabView()
        override val repository: ViewHolderFactory get() = c.provideViewHolderFactory()
    }

    class FavoritesBuilder(val appComponent: ComponentBase)

    /** The new password screen, registered under ScreenRouter. */
    class FavoritesComponentImpl(
        private val c: ComponentBase,
        module: ScreenModule,
        module2: ScreenModule,
        module3: DataModule,
        module4: NavigationModule,
        module5: DataModule,
        module6: ResourcesModule,
        private val screenRouter: VideoListView,
        private val request: NewPasswordViewModel.SetPasswordArgs,
    ) : ScreenRouter {
        private val viewModel by lazy {
            NewPasswordViewModel(
                request = request,
                resources = c.resourcesProvider(),
                navigator = c.provideNavigator(screenRouter),
                authStore = PasswordChecker(),
                changePasswordApi = c.providePasswordSetApi(),
                resetPasswordApi = c.provideResetPasswordApi(),
                credentialSource = CredentialSource(c.provideAuthNetworkDataSource()),
                userAuthRepository = c.provideUserAuthService(),
                analytics = c.provideRefreshable(),
                errorHandler = c.provideSuspendAction(),
                config = Config { c.provideSyncProfileUseCase().sync() },
                router = screenRouter,
                eventBus = c.provideAnalyticsTracker(),
                pendingEvents = c.providePendingAuthStore(),
            )
        }
        override fun getNavigator(): NewPasswordViewModel = viewModel
    }

    class SubscriptionComponentBuilder(val appComponent: ComponentBase)

    /** The subscription info screen, registered under HasViewState. */
    class SubscriptionComponentImpl(
        private val c: ComponentBase,
        module: ScreenModule,
        private val screenRouter: VideoListView,
        private val params: SubscriptionViewModel.Params,
    ) : HasViewState {
        private val model: SubscriptionViewModel by lazy {
            SubscriptionViewModel(
                params,
                c.provideUserDelegate(),
                c.resourcesProvider(),
                c.provideSubscriptionNavigator(screenRouter),
            )
        }
        override val state: SubscriptionViewModel get() = model
    }

    class OfflineBuilder(val appComponent: ComponentBase)

    /** The support e-mail screen, registered under AppDatabase. */
    class OfflineComponentImpl(
        private val c: ComponentBase,
        module: ScreenModule,
        module2: DataModule,
        module3: ResourcesModule,
        module4: DataModule,
        module5: CacheModule,
        module6: UtilsModule,
        module7: MediaModule,
        private val screenRouter: VideoListView,
    ) : AppDatabase {
        private val model: SupportViewModel by lazy {
            SupportViewModel(
                c.resourcesProvider(),
                c.provideContentView(screenRouter),
                c.provideLinkProvider(),
                c.provideUserDelegate(),
                c.provideAnalyticsTracker(),
            )
        }
        override fun viewModelCreator(): SupportViewModel = model
    }

    class PinBuilderImpl(val appContext: ComponentBase)

    /** The payment problems sheet, registered under PaymentProblemsComponent. */
    class PinComponentImpl(
        private val c: ComponentBase,
        module: ViewModelModule,
        private val screenRouter: VideoListView,
    ) : PaymentProblemsComponent {
        private val model: PaymentProblemsViewModel by lazy {
            PaymentProblemsViewModel(
                c.provideAnalyticsTracker(),
                c.provideTapeItemTarget(screenRouter),
            )
        }
        override fun viewModel(): PaymentProblemsViewModel = model
    }

    class PlayerComponentBuilder(val appComponent: ComponentBase)

    /** The bonus program screen, registered under EpgSource. */
    class PlayerComponentImpl(
        private val c: ComponentBase,
        module: ScreenModule,
        private val screenRouter: VideoListView,
    ) : EpgSource {
        private val model: RewardsViewModel by lazy {
            ServiceFactory(
                DefaultValues.DEFAULT,
                Provider<CatalogCallbacks> { c.provideCatalogCallbacks(screenRouter) },
                Provider<PairCallback> { c.providePairCallback() },
                Provider<UserDelegate> { c.provideUserDelegate() },
                Provider<ResourcesProvider> { c.resourcesProvider() },
                Provider<BonusReferralProgramRepository> { c.provideBonusReferralProgramRepository() },
                Provider<Analytics2> { c.provideAnalyticsTracker() },
            ).get() as RewardsViewModel
        }
        override val viewModelOwner: RewardsViewModel get() = model
    }

    class PurchaseComponent(val appComponent: ComponentBase)

    /** The search screen, registered under SearchSource. */
    class ImageComponent(
        private val c: ComponentBase,
        module: NewXxhash3,
        module2: ContentModule,
        module3: SearchModule,
        private val screenRouter: VideoListView,
        marker: Any?,
    ) : SearchSource {
        private val model: ContentViewModel by lazy {
            ModuleFactory(
                GridConfig(0),
                Provider { c.provideViewModelContext() },
                Provider { c.resourcesProvider() },
                Provider { c.provideAnalyticsTracker() },
                Provider { c.provideItemMarker(screenRouter) },
            ).get() as ContentViewModel
        }
        override fun contentViewModel(): ContentViewModel = model

        /* The tab list screen's dependencies (ScreenDependencies2) the search screen builds on. */
        override val router: ResourcesProvider get() = c.resourcesProvider()
        override val presenter: VideoContentRepository by lazy { c.provideViewModelContext() }
        override val resources: EpisodeSelectorViewModel get() = model
        override val navigation: NavigationProvider get() = c.provideNavigationProvider()
        override val tabContentHandler: TabContentHandler = object : TabContentHandler {}
    }

    class DeviceComponentFactoryImpl(val appComponent: ComponentBase)

    /** The my collection tab's modules, the scope its screen component is built in. */
    class DeviceComponentImpl(
        val appComponent: ComponentBase,
        module: mw0,
        module2: MyCollectionHost,
        module3: AppModule2,
    )

    /** The my collection tab, registered under FavoritesSource. */
    class DeviceSubcomponentImpl(
        private val c: ComponentBase,
        parent: DeviceComponentImpl,
    ) : FavoritesSource {
        private val model: MyCollectionViewModel2 by lazy {
            MyCollectionViewModel2(
                c.providePageSource(),
                c.provideGetMyVideoMomentsMyCollectionUseCase(),
                c.provideVideoMomentRepository(),
                c.provideRemoveMyVideoMomentFromMyCollectionUseCase(),
                c.provideGetContentsUseCase(),
                c.provideUserDelegate(),
                c.resourcesProvider(),
            )
        }
        override fun resourceProvider(): ResourcesProvider = c.resourcesProvider()
        override fun viewModel(): MyCollectionViewModel2 = model

        /* The tab list screen's dependencies (ScreenDependencies2) the my collection screen builds on. */
        override val router: ResourcesProvider get() = c.resourcesProvider()
        override val presenter: VideoContentRepository get() = model
        override val resources: EpisodeSelectorViewModel by lazy {
            ModuleFactory(
                CollectionModule(0),
                Provider { model },
                Provider { c.provideThemeManager() },
                Provider { c.provideAnalytics() },
                Provider { c.provideAnalyticsTracker() },
                null as Qualifier1?,
            ).get() as MyCollectionPresenter
        }
        override val navigation: NavigationProvider get() = c.provideNavigationProvider()
        override val tabContentHandler: TabContentHandler = object : TabContentHandler {}
    }

    /** Builds the signed-in devices screen's component for a router. */
    internal class ToolbarComponentFactory(private val appComponent: ComponentBase) {
        fun create(router: VideoListView): ScopedProvider = ToolbarComponentImpl(appComponent, router)
    }

    /** The signed-in devices screen, registered under ScopedProvider. */
    internal class ToolbarComponentImpl(
        private val c: ComponentBase,
        private val screenRouter: VideoListView,
    ) : ScopedProvider {
        private val model: DevicesViewModel by lazy {
            DevicesViewModel(
                c.resourcesProvider(),
                c.provideSessionsSource(),
                c.provideStringSuspendAction(),
                c.provideMessageView(screenRouter),
                c.provideAnalytics(),
                c.provideAuthNetworkDataSource(),
            )
        }
        override val scope: SessionComponentBase get() = model
    }
}

/** The full-screen video player's component (the PlayerDependencies2 key). */
typealias PlayerControlsComponent = PlayerDependencies2

/** What a search results tab is handed to report its events (TabContentFragment's handler). */
typealias CallbackHandler = TabContentHandler

/*
 * The application component's factory methods the route factories call.
 */
fun ComponentBase.createVideoBuilder() = DaggerAppComponent.VideoBuilderImpl(this)
fun ComponentBase.createPromoBuilder2() = DaggerAppComponent.PromoBuilderImpl(this)
fun ComponentBase.detailsComponentFactory() = DaggerAppComponent.DetailsComponentFactory(this)
fun ComponentBase.playerControlsComponentFactory() = DaggerAppComponent.PlayerControlsComponentFactory(this)
fun ComponentBase.createGeoBuilder() = AppComponent.GeoBuilder(this)
fun ComponentBase.trackingComponentFactory() = AppComponent.TrackingComponentFactory(this)
fun ComponentBase.adComponentFactory() = AppComponent.AdComponentFactory(this)

/** The application's component, under the getter names the route factories use. */
fun ProductXApplication.getComponent(): ComponentBase = component
val ProductXApplication.appComponent: ComponentBase get() = component

fun <T> ParametersHolder.a(index: Int, clazz: KClass<*>): T = elementAt(index, clazz)

/*
 * The new password, subscription info screens (ScreenRouter, HasViewState).
 */
fun ComponentBase.createFavoritesBuilder() = DaggerAppComponent.FavoritesBuilder(this)
fun ComponentBase.createSubscriptionBuilder() = DaggerAppComponent.SubscriptionComponentBuilder(this)
fun ComponentBase.createChatBuilder() = AppComponent.ChatBuilder(this)

/*
 * The support e-mail, payment problems, bonus program, search and devices screens (AppDatabase,
 * PaymentProblemsComponent, EpgSource, SearchSource, ScopedProvider).
 */
fun ComponentBase.createOfflineBuilder() = DaggerAppComponent.OfflineBuilder(this)
fun ComponentBase.createPinBuilder2() = DaggerAppComponent.PinBuilderImpl(this)
fun ComponentBase.createPlayerBuilder() = DaggerAppComponent.PlayerComponentBuilder(this)
fun ComponentBase.purchaseComponentFactory() = DaggerAppComponent.PurchaseComponent(this)
internal fun ComponentBase.toolbarComponent() = DaggerAppComponent.ToolbarComponentFactory(this)

/** The application's component, under the name ToolbarRouterFactory reads it by. */
val ProductXApplication.requireComponent: ComponentBase get() = component

/*
 * The support chat, account, connect device and quiz genre screens (ScreenStateSource,
 * ProfileSource, ChannelSource, OnboardingComponent).
 */
fun ComponentBase.createRatingBuilder() = AppComponent.RatingBuilder(this)
fun ComponentBase.component() = AppComponent.AnalyticsComponentFactory(this)
fun ComponentBase.createReminderBuilder() = AppComponent.ReminderBuilder(this)
fun ComponentBase.routerComponentFactory() = AppComponent.RouterComponentFactoryImpl(this)

/** Koin's screen parameters, as RouterFactory names them. */
typealias InjectionParameters = ParametersHolder

/** The grid module with no id, as RouterFactoryLambda builds it. */
fun GridConfig(): GridConfig = GridConfig(0)

/*
 * The payment method and login method selection screens (Navigable, RenderableProvider).
 */
fun ComponentBase.purchaseBuilder() = AppComponent.PurchaseBuilder(this)
internal fun ComponentBase.profileComponent() = AppComponent.ProfileComponentFactory(this)
fun ComponentBase.createDeviceComponent() = DaggerAppComponent.DeviceComponentFactoryImpl(this)
