package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

/**
 * Builds the search results tab (TabContentItemComponent) component, registered under PlayerDependencies.
 * Screen arguments: router at 0, TabContentItemViewModel.Params at 1. Members are built on first use from ComponentBase.
 */
class PlayerDependenciesFactory(private val application: ProductXApplication) : (ScopeArguments) -> PlayerDependencies {
    override fun invoke(args: ScopeArguments): PlayerDependencies {
        val router: VideoListView = args.elementAt(0, VideoListView::class)
        val params: TabContentItemViewModel.Params = args.elementAt(1, TabContentItemViewModel.Params::class)
        return Component(application.component, args, router, params)
    }

    private class Component(
        private val c: ComponentBase,
        private val args: ScopeArguments,
        private val screenRouter: VideoListView,
        private val params: TabContentItemViewModel.Params,
    ) : PlayerDependencies {
        private val model: TabContentItemViewModel by lazy {
            TabContentItemViewModel(
                params,
                args.elementAt(2, VideoContentRepository::class),
                c.provideDaoContent(),
                c.provideContentAnalytics(),
            )
        }
        override fun getPlaybackState(): TabContentItemViewModel = model
        override fun getStreamSource(): ResourcesProvider = c.resourcesProvider()
        override fun getClock(): ImageLoader = c.provideImageLoader()
        override fun getMomentRepository(): PlayerHandle = c.providePlayerHandle()
    }
}
