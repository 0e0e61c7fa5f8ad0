/*
 * Builds per-screen components on top of a shared ComponentBase. Each of the three component
 * classes takes the base and a VideoListView router (two also take screen params) and exposes a
 * view model plus helper objects through its interface. The view model is created lazily on first
 * access and reused for that component's lifetime, while every other property calls a provide
 * method on the base each time it is read. Extension functions wrap a ComponentBase in the holder
 * classes, and destructuredParam forwards to DestructuringHelper to pull typed arguments out of
 * Koin parameters.
 */
package ru.valnovia.apps.viju

/**
 * The application component's screen components under the generated implementation's name that
 * RouteFactory2 uses (the component itself is AppComponent).
 */
object AppComponentImpl {

    /**
     * Only holds the base it is given; createScreenBuilder below is the shorthand that builds one
     * from a ComponentBase.
     */
    class ScreenBuilder(val module: ComponentBase)

    /** The onboarding quiz's content step, registered under Dependencies. */
    class ScreenComponent(
        private val c: ComponentBase,
        module: CollectionModule,
        module2: GridConfig,
        module3: MyCollectionHost,
        private val screenRouter: VideoListView,
        private val params: GenresViewModel.Params,
        marker: Any?,
    ) : Dependencies, AppComponentBase {
        /**
         * The lazy delegate builds GenresViewModel once, on the first getNavigation call. Its
         * repository, analytics, navigator and router are resolved from c at that moment, and
         * every later call returns that same instance.
         */
        private val model: GenresViewModel by lazy {
            GenresViewModel(
                params,
                c.provideGenresRepository(),
                c.provideQuizNavigator(screenRouter),
                c.provideAnalytics(),
                c.provideQuizRouter(screenRouter),
            )
        }
        override fun getNavigation(): GenresViewModel = model
        /**
         * Unlike the model, this getter calls c again on every read, so whether callers share one
         * factory depends on c.
         */
        override fun getImageLoader(): ViewHolderFactory = c.provideViewHolderFactory()
        override val strings: ResourcesProvider get() = c.resourcesProvider()
    }

    class MainFactory(val appComponent: ComponentBase)

    /** The main page, registered under ScreenDependencies. */
    class MainComponent(
        private val c: ComponentBase,
        module: ScreenModule,
        private val screenRouter: VideoListView,
        marker: Any?,
    ) : ScreenDependencies {
        /**
         * Fourteen dependencies are pulled from c in the constructor's argument order when the
         * model is first read. Only the navigator is bound to this screen's router.
         */
        private val model: MainViewModel by lazy {
            MainViewModel(
                c.provideMainPageSource(),
                c.resourcesProvider(),
                c.provideUserDelegate(),
                c.provideContentListProvider(),
                c.provideDeleteWatchingItemUseCase(),
                c.provideGetPersonalCompilationContentUseCase(),
                c.provideGetContinueWatchItemsUseCase(),
                c.provideOfferSource(),
                c.provideOffersSource(),
                c.provideFeatureToggleManager(),
                c.provideActivatable(),
                c.provideAnalytics(),
                c.provideMainPageNavigator(screenRouter),
                c.provideLogoutUseCase(),
            )
        }
        override val videoMoments: MainViewModel get() = model
        override val profileSource: ResourcesProvider get() = c.resourcesProvider()
        /**
         * A new provideNavigator call runs on each access, with the same screenRouter the cached
         * model's navigator was built from.
         */
        override val navigator: Navigator get() = c.provideNavigator(screenRouter)
        override val settings: ImageLoader get() = c.provideImageLoader()
        override val analytics: PlayerHandle get() = c.providePlayerHandle()
    }

    class ProductFactory(val appComponent: ComponentBase)

    /** The movie / serial card, registered under AppComponent3. */
    class ProductComponent(
        private val c: ComponentBase,
        module: ScreenModule,
        private val screenRouter: VideoListView,
        private val params: CardMovieViewModel.Params,
        marker: Any?,
    ) : AppComponent3 {
        private val model: CardMovieViewModel by lazy {
            // Each dependency is wrapped in an InstanceProvider lambda, so the matching c.provide
            // call runs only if the provider invokes it. The result of get() is cast, so a
            // provider that returns any other type fails with ClassCastException on first access
            // to viewModel.
            DetailsViewModelProvider(
                CollectionModule(17),
                InstanceProvider { params },
                InstanceProvider { c.provideMovieRepository() },
                InstanceProvider { c.provideSerialRepository() },
                InstanceProvider { c.provideVideoMomentsSource() },
                InstanceProvider { c.provideLoadWatchingItemsUseCase() },
                InstanceProvider { c.provideVideoSearchSource() },
                InstanceProvider { c.provideAddVideosToMyCollectionUseCase() },
                InstanceProvider { c.provideRemoveVideoFromMyCollectionUseCase() },
                InstanceProvider { c.provideAuthState() },
                InstanceProvider { c.resourcesProvider() },
                InstanceProvider { c.provideCollectionRepository() },
                InstanceProvider { c.provideAccessRepository() },
                InstanceProvider { c.provideAnalyticsTracker() },
                InstanceProvider { c.providePlayerNavigator(screenRouter) },
                InstanceProvider { c.provideUserRepository() },
            ).get() as CardMovieViewModel
        }
        override val viewModel: CardMovieViewModel get() = model
        override val resourcesProvider: ResourcesProvider get() = c.resourcesProvider()
        override val previewImage: ViewHolderFactory get() = c.provideViewHolderFactory()
        /**
         * Resolved from c on each call; it does not use screenRouter.
         */
        override fun navigator(): KinomsTabView = c.provideKinomsTabView()
    }
}

/**
 * These three extensions only wrap the receiver; they create no components and resolve nothing
 * from it.
 */
fun ComponentBase.createScreenBuilder() = AppComponentImpl.ScreenBuilder(this)
fun ComponentBase.mainFactory() = AppComponentImpl.MainFactory(this)
fun ComponentBase.productFactory() = AppComponentImpl.ProductFactory(this)

/** Koin's screen parameters, as MainRouteFactory names them. */
typealias ParamsHolder = org.koin.core.parameter.ParametersHolder

/** Reads the argument at [index] of a destructured parameter [name] as a [clazz]. */
fun <T : Any> destructuredParam(holder: ParamsHolder, name: String, clazz: Class<T>, index: Int): T =
    DestructuringHelper.getArgument(holder, name, clazz, index)
