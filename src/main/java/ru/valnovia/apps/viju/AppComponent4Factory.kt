package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

/**
 * Builds the catalog (CatalogComponent) component, registered under AppComponent4.
 * Screen arguments: router at 0, CatalogViewModel.Params at 1. Members are built on first use from ComponentBase.
 */
class AppComponent4Factory(private val application: ProductXApplication) : (ScopeArguments) -> AppComponent4 {
    override fun invoke(args: ScopeArguments): AppComponent4 {
        val router: VideoListView = args.elementAt(0, VideoListView::class)
        val params: CatalogViewModel.Params = args.elementAt(1, CatalogViewModel.Params::class)
        return Component(application.component, router, params)
    }

    private class Component(
        private val c: ComponentBase,
        private val screenRouter: VideoListView,
        private val params: CatalogViewModel.Params,
    ) : AppComponent4 {
        private val model: CatalogViewModel by lazy {
            CatalogViewModel(
                c.provideMovieSearchSource(),
                c.provideSerialSearchSource(),
                c.provideGenreRepository(),
                c.provideCountryRepository(),
                c.resourcesProvider(),
                c.provideEventLogger(),
                c.provideDsmlAnalyticsTracker(),
                FilterNavigator(screenRouter, c.provideRequestFactory()),
                params,
            )
        }
        override fun getNavigator(): CatalogViewModel = model
        override fun getRepository(): ResourcesProvider = c.resourcesProvider()
        override fun getAnalytics(): ViewHolderFactory = c.provideViewHolderFactory()
    }
}
