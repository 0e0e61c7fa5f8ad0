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

/** Koin's screen parameters under their obfuscated name; a reads the one at a position. */
typealias wm3 = ParametersHolder

fun <T> wm3.a(index: Int, clazz: KClass<*>): T = elementAt(index, clazz)

/*
 * The new password, subscription info screens (ScreenRouter, HasViewState).
 */
fun ComponentBase.createFavoritesBuilder() = DaggerAppComponent.FavoritesBuilder(this)
fun ComponentBase.createSubscriptionBuilder() = DaggerAppComponent.SubscriptionComponentBuilder(this)
fun ComponentBase.createChatBuilder() = AppComponent.ChatBuilder(this)
