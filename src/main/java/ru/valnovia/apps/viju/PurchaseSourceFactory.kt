package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

/**
 * Builds the password entry (PasswordComponent) component, registered under PurchaseSource.
 * Screen arguments: router at 0, PasswordViewModel.Args at 1. Members are built on first use from ComponentBase.
 */
class PurchaseSourceFactory(private val application: ProductXApplication) : (ScopeArguments) -> AppComponentBase {
    override fun invoke(args: ScopeArguments): AppComponentBase {
        val router: VideoListView = args.elementAt(0, VideoListView::class)
        val params: PasswordViewModel.Args = args.elementAt(1, PasswordViewModel.Args::class)
        return Component(application.component, router, params)
    }

    private class Component(
        private val c: ComponentBase,
        private val screenRouter: VideoListView,
        private val params: PasswordViewModel.Args,
    ) : PurchaseSource, AppComponentBase {
        private val model: PasswordViewModel by lazy {
            PasswordViewModel(
                params,
                c.resourcesProvider(),
                c.provideEventSink(screenRouter),
                c.provideAuthStateProvider(),
                c.provideLoginUseCase(),
                c.provideUserAuthService(),
                c.provideRefreshable(),
                c.provideSuspendAction(),
                c.provideSyncProfileUseCase(),
                c.providePendingAuthStore(),
                c.provideUserDelegate(),
                c.provideRequestParamsProvider(),
                c.provideAnalyticsTracker(),
                screenRouter,
            )
        }
        override fun getPurchaseState(): PasswordViewModel = model
    }
}
