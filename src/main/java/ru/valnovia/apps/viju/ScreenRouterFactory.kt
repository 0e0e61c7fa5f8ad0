package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

/**
 * Builds the new password screen component, registered under ScreenRouter.
 * Screen arguments: router at 0. Members are built on first use from ComponentBase.
 */
class ScreenRouterFactory(private val application: ProductXApplication) : (ScopeArguments) -> ScreenRouter {
    override fun invoke(args: ScopeArguments): ScreenRouter {
        val router: VideoListView = args.elementAt(0, VideoListView::class)
        return Component(application.component, router)
    }

    private class Component(
        private val c: ComponentBase,
        private val screenRouter: VideoListView,
    ) : ScreenRouter {
        override fun getNavigator(): Navigator = c.provideNavigator(screenRouter)
    }
}
