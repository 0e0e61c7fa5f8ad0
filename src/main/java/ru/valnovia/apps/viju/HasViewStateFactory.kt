package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

/**
 * Builds the subscription info (SubscriptionViewModelComponent) component, registered under HasViewState.
 * Screen arguments: router at 0, SubscriptionViewModel.Params at 1. Members are built on first use from ComponentBase.
 */
class HasViewStateFactory(private val application: ProductXApplication) : (ScopeArguments) -> HasViewState {
    override fun invoke(args: ScopeArguments): HasViewState {
        val router: VideoListView = args.elementAt(0, VideoListView::class)
        val params: SubscriptionViewModel.Params = args.elementAt(1, SubscriptionViewModel.Params::class)
        return Component(application.component, router, params)
    }

    private class Component(
        private val c: ComponentBase,
        private val screenRouter: VideoListView,
        private val params: SubscriptionViewModel.Params,
    ) : HasViewState {
        private val model: SubscriptionViewModel by lazy {
            SubscriptionViewModel(
                params,
                c.provideUserDelegate(),
                c.resourcesProvider(),
                c.provideSubscriptionNavigator(screenRouter),
            )
        }
        override val state: SubscriptionViewModel get() = model
    }
}
