package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

/**
 * Builds the full-screen video player component, registered under PlayerDependencies2.
 * Screen arguments: router at 0. Members are built on first use from ComponentBase.
 */
class PlayerDependencies2Factory(private val application: ProductXApplication) : (ScopeArguments) -> PlayerDependencies2 {
    override fun invoke(args: ScopeArguments): PlayerDependencies2 {
        val router: VideoListView = args.elementAt(0, VideoListView::class)
        return Component(application.component, router)
    }

    private class Component(
        private val c: ComponentBase,
        private val screenRouter: VideoListView,
    ) : PlayerDependencies2 {
        override val navigator: VideoPlayerViewModel get() = c.provideVideoPlayerViewModel(screenRouter)
        override val scheduler: KinomsTabView get() = c.provideKinomsTabView()
        override val repository: ViewHolderFactory get() = c.provideViewHolderFactory()
    }
}
