package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

/**
 * Builds the movie / serial card (CardMovieComponent) component, registered under AppComponent3.
 * Screen arguments: router at 0, CardMovieViewModel.Params at 1. Members are built on first use from ComponentBase.
 */
class AppComponent3Factory(private val application: ProductXApplication) : (ScopeArguments) -> AppComponent3 {
    override fun invoke(args: ScopeArguments): AppComponent3 {
        val router: VideoListView = args.elementAt(0, VideoListView::class)
        val params: CardMovieViewModel.Params = args.elementAt(1, CardMovieViewModel.Params::class)
        return Component(application.component, router, params)
    }

    private class Component(
        private val c: ComponentBase,
        private val screenRouter: VideoListView,
        private val params: CardMovieViewModel.Params,
    ) : AppComponent3 {
        private val model: CardMovieViewModel by lazy {
            CardMovieViewModel(
                params,
                c.provideMovieRepository(),
                c.provideSerialRepository(),
                c.provideVideoMomentsSource(),
                c.provideLoadWatchingItemsUseCase(),
                c.provideSimilarContentRepository(),
                c.provideFeatureToggleManager(),
                c.providePriceFormatter(),
                c.provideObserveConnectivityFlag(),
                c.resourcesProvider(),
                c.provideCollectionRepository(),
                c.provideAccessRepository(),
                c.provideEventLogger(),
                c.providePlayerNavigator(screenRouter),
                c.provideUserRepository(),
            )
        }
        override val viewModel: CardMovieViewModel get() = model
        override val resourcesProvider: ResourcesProvider get() = c.resourcesProvider()
        override val previewImage: ViewHolderFactory get() = c.provideViewHolderFactory()
        override fun navigator(): KinomsTabView = c.provideKinomsTabView()
    }
}
