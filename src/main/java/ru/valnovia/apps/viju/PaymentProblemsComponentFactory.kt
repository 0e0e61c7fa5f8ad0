package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

/**
 * Builds the payment problems bottom sheet component, registered under PaymentProblemsComponent.
 * Screen arguments: router at 0. Members are built on first use from ComponentBase.
 */
class PaymentProblemsComponentFactory(private val application: ProductXApplication) : (ScopeArguments) -> PaymentProblemsComponent {
    override fun invoke(args: ScopeArguments): PaymentProblemsComponent {
        val router: VideoListView = args.elementAt(0, VideoListView::class)
        return Component(application.component, router)
    }

    private class Component(
        private val c: ComponentBase,
        private val screenRouter: VideoListView,
    ) : PaymentProblemsComponent {
        private val model: PaymentProblemsViewModel by lazy {
            PaymentProblemsViewModel(
                c.provideAnalyticsTracker(),
                c.provideTapeItemTarget(screenRouter),
            )
        }
        override fun viewModel(): PaymentProblemsViewModel = model
    }
}
