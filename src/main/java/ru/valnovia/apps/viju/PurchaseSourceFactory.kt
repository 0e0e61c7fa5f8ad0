package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

/**
 * Builds the password entry (PasswordComponent) component, registered under PurchaseSource.
 * Screen arguments: router at 0. Members are built on first use from ComponentBase.
 */
class PurchaseSourceFactory(private val application: ProductXApplication) : (ScopeArguments) -> AppComponentBase {
    override fun invoke(args: ScopeArguments): AppComponentBase {
        val router: VideoListView = args.elementAt(0, VideoListView::class)
        return Component(application.component, router)
    }

    private class Component(
        private val c: ComponentBase,
        private val screenRouter: VideoListView,
    ) : PurchaseSource, AppComponentBase {
        override fun getPurchaseState(): StateHolder = c.providePurchaseState(screenRouter)
    }
}
