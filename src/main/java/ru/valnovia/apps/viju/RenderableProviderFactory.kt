package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

/**
 * Builds the login method selection component, registered under RenderableProvider.
 * Screen arguments: router at 0. Members are built on first use from ComponentBase.
 */
internal class RenderableProviderFactory(private val application: ProductXApplication) : (ScopeArguments) -> RenderableProvider {
    override fun invoke(args: ScopeArguments): RenderableProvider {
        val router: VideoListView = args.elementAt(0, VideoListView::class)
        return Component(application.component, router)
    }

    private class Component(
        private val c: ComponentBase,
        private val screenRouter: VideoListView,
    ) : RenderableProvider {
        override val renderer: Renderer get() = c.provideRenderer(screenRouter)
    }
}
