package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

/**
 * Builds the sign-in screen's component (LoginComponent), registered under ViewStateHolder.
 * Screen arguments: router at 0, LoginViewModel.Params at 1. The view model is built once per
 * component from ComponentBase.
 */
class ViewStateHolderFactory(private val application: ProductXApplication) : (ScopeArguments) -> ViewStateHolder {
    override fun invoke(args: ScopeArguments): ViewStateHolder {
        val router: VideoListView = args.elementAt(0, VideoListView::class)
        val params: LoginViewModel.Params = args.elementAt(1, LoginViewModel.Params::class)
        return Component(application.component, router, params)
    }

    private class Component(
        private val c: ComponentBase,
        private val router: VideoListView,
        private val params: LoginViewModel.Params,
    ) : ViewStateHolder {
        override val viewState: LoginViewModel by lazy {
            LoginViewModel(
                params,
                router,
                c.provideRequestFactory(),
                c.resourcesProvider(),
                c.provideUserAuthApi(),
                c.provideAuthNetworkDataSource(),
            )
        }
    }
}
