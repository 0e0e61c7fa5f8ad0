package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

/**
 * Builds the main page (MainComponent) component, registered under ScreenDependencies.
 * Screen arguments: router at 0. Members are built on first use from ComponentBase.
 */
class ScreenDependenciesFactory(private val application: ProductXApplication) : (ScopeArguments) -> AppComponentBase {
    override fun invoke(args: ScopeArguments): AppComponentBase {
        val router: VideoListView = args.elementAt(0, VideoListView::class)
        return Component(application.component, router)
    }

    private class Component(
        private val c: ComponentBase,
        private val screenRouter: VideoListView,
    ) : ScreenDependencies, AppComponentBase {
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
        override val navigator: Navigator get() = c.provideNavigator(screenRouter)
        override val settings: ImageLoader get() = c.provideImageLoader()
        override val analytics: PlayerHandle get() = c.providePlayerHandle()
    }
}
