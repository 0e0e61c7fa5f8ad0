package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

/**
 * Builds the login method selection component (password recovery, first step), registered under
 * RenderableProvider.
 * Screen arguments: router at 0, RecoveryPasswordLoginSelectViewModel.Params at 1. Members are
 * built on first use from ComponentBase.
 */
internal class RenderableProviderFactory(private val application: ProductXApplication) : (ScopeArguments) -> RenderableProvider {
    override fun invoke(args: ScopeArguments): RenderableProvider {
        val router: VideoListView = args.elementAt(0, VideoListView::class)
        val params: RecoveryPasswordLoginSelectViewModel.Params =
            args.elementAt(1, RecoveryPasswordLoginSelectViewModel.Params::class)
        return Component(application.component, router, params)
    }

    private class Component(
        private val c: ComponentBase,
        private val screenRouter: VideoListView,
        private val params: RecoveryPasswordLoginSelectViewModel.Params,
    ) : RenderableProvider {
        private val model: RecoveryPasswordLoginSelectViewModel by lazy {
            RecoveryPasswordLoginSelectViewModel(
                params,
                c.resourcesProvider(),
                c.provideAuthNetworkDataSource(),
                screenRouter,
            )
        }
        override val renderer: Renderer get() = model
    }
}
