/*
 * Builds the TV channels tab's component from the application component and a router taken from
 * the screen arguments. The view model is built once per component, on the first viewModel() call.
 * It wires a network-backed categories loader, the user delegate, analytics, a screen presenter
 * around the router, and resources.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

/**
 * Builds the TV channels tab (TvChannelsComponent) component, registered under TvChannelsComponent.
 * Screen arguments: router at 0. Members are built on first use from ComponentBase.
 */
class TvChannelsComponentFactory(private val application: ProductXApplication) : (ScopeArguments) -> TvChannelsComponent {
    override fun invoke(args: ScopeArguments): TvChannelsComponent {
        // The router must be the first screen argument.
        val router: VideoListView = args.elementAt(0, VideoListView::class)
        return Component(application.component, router)
    }

    private class Component(
        private val c: ComponentBase,
        private val screenRouter: VideoListView,
    ) : TvChannelsComponent {
        /**
         * With lazy's default synchronization, concurrent first calls still share one view model.
         */
        private val model: TvChannelsViewModel by lazy {
            TvChannelsViewModel(
                TvCategoriesLoader(
                    TvChannelsRepository(NetworkTvChannelsDataSource(c.provideNetworkModule().create(TvApi::class.java))),
                    c.provideConfigProvider(),
                ),
                c.provideUserDelegate(),
                c.provideAnalyticsTracker(),
                ServiceFactory2(AppModule(0), Provider<VideoListView> { screenRouter }, Provider<RequestFactory> { c.provideRequestFactory() }, Qualifier2()).get() as ScreenPresenter,
                c.resourcesProvider(),
            )
        }
        override fun viewModel(): TvChannelsViewModel = model
        /**
         * Not cached here: each call goes back to the base component.
         */
        override fun imageLoader(): ImageLoader = c.provideImageLoader()
        override fun resourcesProvider(): ResourcesProvider = c.resourcesProvider()
    }
}
