package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

/**
 * Component of the offer info screen (OfferInfoFragment): its view model, the image loader of its
 * backgrounds, the resources and the purchase (OfferInfoDelegate) the offers list marks the chosen
 * offer from.
 */
interface OfferInfoComponent : AppComponentBase {
    fun viewModelCreator(): OfferInfoViewModel

    fun dependency(): ImageLoader

    fun resourcesProvider(): ResourcesProvider

    fun offerItemConfig(): OfferInfoDelegate
}

/**
 * Builds the offer info component, registered under OfferInfoComponent.
 * Screen arguments: router at 0, OfferInfoViewModel.Params at 1. Members are built on first use
 * from ComponentBase; the view model and the offers list share one purchase (OfferInfoDelegate).
 */
class OfferInfoComponentFactory(private val application: ProductXApplication) : (ScopeArguments) -> OfferInfoComponent {
    override fun invoke(args: ScopeArguments): OfferInfoComponent {
        val router: VideoListView = args.elementAt(0, VideoListView::class)
        return Component(application.component, args, router)
    }

    private class Component(
        private val c: ComponentBase,
        private val args: ScopeArguments,
        private val screenRouter: VideoListView,
    ) : OfferInfoComponent {
        private val purchase: OfferInfoDelegate by lazy { c.provideOfferInfoDelegate(screenRouter) }
        private val model: OfferInfoViewModel by lazy {
            OfferInfoViewModel(
                args.elementAt(1, OfferInfoViewModel.Params::class),
                purchase,
                c.provideUserDelegate(),
                c.resourcesProvider(),
                c.provideOffersRepository(),
                c.providePurchaseNavigator(screenRouter),
            )
        }

        override fun viewModelCreator(): OfferInfoViewModel = model
        override fun dependency(): ImageLoader = c.provideImageLoader()
        override fun resourcesProvider(): ResourcesProvider = c.resourcesProvider()
        override fun offerItemConfig(): OfferInfoDelegate = purchase
    }
}
