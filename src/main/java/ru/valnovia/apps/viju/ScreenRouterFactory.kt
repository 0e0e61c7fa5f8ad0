package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

/**
 * Builds the new password screen component, registered under ScreenRouter.
 * Screen arguments: router at 0, the screen's SetPasswordArgs at 1. Its view model is built on
 * first use from ComponentBase.
 */
class ScreenRouterFactory(private val application: ProductXApplication) : (ScopeArguments) -> ScreenRouter {
    override fun invoke(args: ScopeArguments): ScreenRouter {
        val router: VideoListView = args.elementAt(0, VideoListView::class)
        val request: NewPasswordViewModel.SetPasswordArgs =
            args.elementAt(1, NewPasswordViewModel.SetPasswordArgs::class)
        return Component(application.component, router, request)
    }

    private class Component(
        private val c: ComponentBase,
        private val screenRouter: VideoListView,
        private val request: NewPasswordViewModel.SetPasswordArgs,
    ) : ScreenRouter {
        private val viewModel by lazy {
            NewPasswordViewModel(
                request = request,
                resources = c.resourcesProvider(),
                navigator = c.provideNavigator(screenRouter),
                authStore = PasswordChecker(),
                changePasswordApi = c.providePasswordSetApi(),
                resetPasswordApi = c.provideResetPasswordApi(),
                credentialSource = CredentialSource(c.provideAuthNetworkDataSource()),
                userAuthRepository = c.provideUserAuthService(),
                analytics = c.provideRefreshable(),
                errorHandler = c.provideSuspendAction(),
                config = Config { c.provideSyncProfileUseCase().sync() },
                router = screenRouter,
                eventBus = c.provideAnalyticsTracker(),
                pendingEvents = c.providePendingAuthStore(),
            )
        }

        override fun getNavigator(): NewPasswordViewModel = viewModel
    }
}
