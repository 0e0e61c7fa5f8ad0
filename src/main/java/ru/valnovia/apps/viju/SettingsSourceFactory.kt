/*
 * Turns the scope arguments into a recovery component: invoke reads the router and the recovery
 * arguments, and the private component holds them with the application's component until the view
 * model is first asked for.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

/**
 * Builds the password recovery (RecoveryPasswordComponent) component, registered under SettingsSource.
 * Screen arguments: router at 0, RecoveryPasswordViewModel.Arguments at 1. Members are built on
 * first use from ComponentBase.
 */
class SettingsSourceFactory(private val application: ProductXApplication) : (ScopeArguments) -> SettingsSource {
    override fun invoke(args: ScopeArguments): SettingsSource {
        // Each argument is read by its position and class, so the router must come first and the
        // recovery arguments second.
        val router: VideoListView = args.elementAt(0, VideoListView::class)
        val params: RecoveryPasswordViewModel.Arguments = args.elementAt(1, RecoveryPasswordViewModel.Arguments::class)
        return Component(application.component, router, params)
    }

    private class Component(
        private val c: ComponentBase,
        private val screenRouter: VideoListView,
        private val params: RecoveryPasswordViewModel.Arguments,
    ) : SettingsSource {
        /**
         * Lazy, so each component builds one view model and every viewModel() call returns that
         * same instance; its OtpSender opens screens through the same router.
         */
        private val model: RecoveryPasswordViewModel by lazy {
            RecoveryPasswordViewModel(
                params,
                c.resourcesProvider(),
                c.provideApiService(),
                c.provideAuthNetworkDataSource(),
                OtpSender(screenRouter, c.provideRequestFactory()),
                screenRouter,
                c.provideAnalytics(),
            )
        }
        override fun viewModel(): RecoveryPasswordViewModel = model
    }
}
