package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

/**
 * Builds the my collection (MyCollectionComponent) component, registered under FavoritesSource.
 * Screen arguments: no arguments are read. Members are built on first use from ComponentBase.
 */
class FavoritesSourceFactory(private val application: ProductXApplication) : (ScopeArguments) -> FavoritesSource {
    override fun invoke(args: ScopeArguments): FavoritesSource {
        return Component(application.component)
    }

    private class Component(
        private val c: ComponentBase,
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
            MyCollectionPresenter(model, c.provideThemeManager(), c.provideAnalytics(), c.provideAnalyticsTracker())
        }
        override val navigation: NavigationProvider get() = c.provideNavigationProvider()
        override val tabContentHandler: TabContentHandler = object : TabContentHandler {}
    }
}
