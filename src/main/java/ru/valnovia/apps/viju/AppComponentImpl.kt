package ru.valnovia.apps.viju

/**
 * The application component's screen components under the generated implementation's name that
 * RouteFactory2 uses (the component itself is AppComponent).
 */
object AppComponentImpl {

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
        override fun getImageLoader(): ViewHolderFactory = c.provideViewHolderFactory()
        override val strings: ResourcesProvider get() = c.resourcesProvider()
    }
}

fun ComponentBase.createScreenBuilder() = AppComponentImpl.ScreenBuilder(this)
