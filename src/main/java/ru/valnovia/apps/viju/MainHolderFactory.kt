package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

/**
 * Builds the subscription success (SubscriptionSuccessComponent) component, registered under MainHolder.
 * Screen arguments: router at 0, SubscriptionSuccessViewModel.Params at 1. Members are built on first use from ComponentBase.
 */
internal class MainHolderFactory(private val application: ProductXApplication) : (ScopeArguments) -> MainHolder {
    override fun invoke(args: ScopeArguments): MainHolder {
        val router: VideoListView = args.elementAt(0, VideoListView::class)
        val params: SubscriptionSuccessViewModel.Params = args.elementAt(1, SubscriptionSuccessViewModel.Params::class)
        return Component(application.component, router, params)
    }

    private class Component(
        private val c: ComponentBase,
        private val screenRouter: VideoListView,
        private val params: SubscriptionSuccessViewModel.Params,
    ) : MainHolder {
        private val model: SubscriptionSuccessViewModel by lazy {
            SubscriptionSuccessViewModel(
                params,
                c.resourcesProvider(),
                c.provideContentScope(screenRouter),
            )
        }
        override val source: SubscriptionSuccessViewModel get() = model
    }
}
