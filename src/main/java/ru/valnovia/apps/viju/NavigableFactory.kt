package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

/**
 * Builds the payment method component (PaymentMethodFragment), registered under Navigable.
 * Screen arguments: router at 0. Members are built on first use from ComponentBase.
 */
class NavigableFactory(private val application: ProductXApplication) : (ScopeArguments) -> AppComponentBase {
    override fun invoke(args: ScopeArguments): AppComponentBase {
        val router: VideoListView = args.elementAt(0, VideoListView::class)
        return Component(application.component, args, router)
    }

    private class Component(
        private val c: ComponentBase,
        private val args: ScopeArguments,
        private val screenRouter: VideoListView,
    ) : Navigable, AppComponentBase {
        private val model: OfferViewModel by lazy {
            OfferViewModel(
                args.elementAt(1, OfferViewModel.OfferParams::class),
                c.provideAnalyticsTracker(),
                c.provideOfferRepository(),
                c.provideItemSource(),
                c.provideOfferRepository(),
                c.provideUserDelegate(),
                c.provideAppNavigator(screenRouter),
                c.provideLinkProvider(),
                SubscriptionSuccessOpener(c.provideSubscriptionObserver(), c.providePurchaseNavigator(screenRouter)),
            )
        }
        override val viewModel: BillingApi get() = c.provideBillingApi()
        override val router: OfferViewModel get() = model
        override val offerLinks: StringRequest get() = c.provideOfferLinkRepository()
    }
}
