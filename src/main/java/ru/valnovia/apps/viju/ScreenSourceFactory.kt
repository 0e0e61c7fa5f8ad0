/*
 * Builds the similar-content screen's component from the app's ComponentBase, plus the router and
 * screen params taken from the screen arguments. The view model is made on first request and then
 * reused; the other members come straight from ComponentBase on each call.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

/**
 * Builds the similar-content screen (SimilarComponent) component, registered under ScreenSource.
 * Screen arguments: router at 0, SimilarTapeViewModel.ScreenParams at 1. Members are built on first use from ComponentBase.
 */
class ScreenSourceFactory(private val application: ProductXApplication) : (ScopeArguments) -> ScreenSource {
    override fun invoke(args: ScopeArguments): ScreenSource {
        // Read by position: index 0 must hold the router and index 1 the params.
        val router: VideoListView = args.elementAt(0, VideoListView::class)
        val params: SimilarTapeViewModel.ScreenParams = args.elementAt(1, SimilarTapeViewModel.ScreenParams::class)
        return Component(application.component, router, params)
    }

    private class Component(
        private val c: ComponentBase,
        private val screenRouter: VideoListView,
        private val params: SimilarTapeViewModel.ScreenParams,
    ) : ScreenSource {
        /**
         * Lazy, so it is built on the first viewModelProvider call, with the watching-items mapper
         * given this screen's router.
         */
        private val model: SimilarTapeViewModel by lazy {
            SimilarTapeViewModel(
                params,
                c.provideAnalyticsTracker(),
                c.resourcesProvider(),
                c.provideVideoSearchSource(),
                c.provideWatchingItemsMapper(screenRouter),
            )
        }
        override fun viewModelProvider(): SimilarTapeViewModel = model
        override fun imageLoader(): ResourcesProvider = c.resourcesProvider()
        override fun itemFormatter(): ViewHolderFactory = c.provideViewHolderFactory()
    }
}
