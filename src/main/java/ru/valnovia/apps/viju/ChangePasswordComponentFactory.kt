package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

/**
 * Builds the change password screen component, to be registered under ChangePasswordComponent.
 * Screen arguments: router at 0. The view model is built on first use from ComponentBase.
 */
class ChangePasswordComponentFactory(private val application: ProductXApplication) :
    (ScopeArguments) -> ChangePasswordComponent {
    override fun invoke(args: ScopeArguments): ChangePasswordComponent {
        val router: VideoListView = args.elementAt(0, VideoListView::class)
        return Component(application.component, router)
    }

    private class Component(
        private val c: ComponentBase,
        private val screenRouter: VideoListView,
    ) : ChangePasswordComponent {
        private val viewModel by lazy {
            val api = c.provideApiService()
            ModuleFactory(
                AppModule(0),
                Provider { c.resourcesProvider() },
                Provider { RoutingProxy(screenRouter, c.provideRequestFactory()) },
                Provider { PasswordDelegate() },
                Provider { UpdateUserPasswordUseCase(PasswordChangeRepository(api, c.provideConfigProvider())::changePassword) },
            ).get() as ChangePasswordViewModel
        }

        override fun viewModelCreator(): ChangePasswordViewModel = viewModel
    }
}
