package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

/**
 * Builds the search screen (SearchComponent) component, registered under SearchSource.
 * Screen arguments: router at 0 (the search fragment's component holder). Members are built on
 * first use from ComponentBase.
 */
class SearchSourceFactory(private val application: ProductXApplication) : (ScopeArguments) -> SearchSource {
    override fun invoke(args: ScopeArguments): SearchSource {
        val router: VideoListView = args.elementAt(0, VideoListView::class)
        return Component(application.component, router)
    }

    private class Component(
        private val c: ComponentBase,
        private val screenRouter: VideoListView,
    ) : SearchSource {
        private val model: ContentViewModel by lazy {
            ContentViewModel(
                c.provideViewModelContext(),
                c.resourcesProvider(),
                c.provideAnalyticsTracker(),
                c.provideItemMarker(screenRouter),
            )
        }
        override fun contentViewModel(): ContentViewModel = model

        /* The tab list screen's dependencies (ScreenDependencies2) the search screen builds on. */
        override val router: ResourcesProvider get() = c.resourcesProvider()
        override val presenter: VideoContentRepository by lazy { c.provideViewModelContext() }
        override val resources: EpisodeSelectorViewModel get() = model
        override val navigation: NavigationProvider get() = c.provideNavigationProvider()
        override val tabContentHandler: TabContentHandler = object : TabContentHandler {}
    }
}
