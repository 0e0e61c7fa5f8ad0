package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

/**
 * Builds the account (AccountComponent) component, registered under ProfileSource.
 * Screen arguments: router at 0. Members are built on first use from ComponentBase.
 */
class ProfileSourceFactory(private val application: ProductXApplication) : (ScopeArguments) -> ProfileSource {
    override fun invoke(args: ScopeArguments): ProfileSource {
        val router: VideoListView = args.elementAt(0, VideoListView::class)
        return Component(application.component, router)
    }

    private class Component(
        private val c: ComponentBase,
        private val screenRouter: VideoListView,
    ) : ProfileSource {
        private val model: AccountViewModel by lazy {
            AccountViewModel(
                c.resourcesProvider(),
                c.provideSessionsSource(),
                c.provideLogoutUseCase(),
                c.providePlayerView2(screenRouter),
                c.provideAnalytics(),
                c.provideUserDelegate(),
                c.provideFeatureToggleManager(),
                screenRouter,
                c.provideRequestFactory(),
            )
        }
        override fun factoryAccountVmFactory(): AccountViewModel = model
    }
}
