package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

/**
 * Builds the full-screen video player component, registered under PlayerDependencies2.
 * Screen arguments: router at 0, VideoPlayerViewModel.Params at 1. Members are built on first use from ComponentBase.
 */
class PlayerDependencies2Factory(private val application: ProductXApplication) : (ScopeArguments) -> PlayerDependencies2 {
    override fun invoke(args: ScopeArguments): PlayerDependencies2 {
        val router: VideoListView = args.elementAt(0, VideoListView::class)
        val params: VideoPlayerViewModel.Params = args.elementAt(1, VideoPlayerViewModel.Params::class)
        return Component(application.component, router, params)
    }

    private class Component(
        private val c: ComponentBase,
        private val screenRouter: VideoListView,
        private val params: VideoPlayerViewModel.Params,
    ) : PlayerDependencies2 {
        /** One view model per component, so every read hands out the same instance. */
        private val model: VideoPlayerViewModel by lazy { c.provideVideoPlayerViewModel(screenRouter, params) }
        override val navigator: VideoPlayerViewModel get() = model
        override val scheduler: KinomsTabView get() = c.provideKinomsTabView()
        override val repository: ViewHolderFactory get() = c.provideViewHolderFactory()
    }
}
