package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

/**
 * Builds the change phone / e-mail (ChangePhoneComponent) component, registered under ItemSource3.
 * Screen arguments: router at 0, ChangePhoneViewModel.Params at 1. Members are built on first use from ComponentBase.
 */
class ItemSource3Factory(private val application: ProductXApplication) : (ScopeArguments) -> ItemSource3 {
    override fun invoke(args: ScopeArguments): ItemSource3 {
        val router: VideoListView = args.elementAt(0, VideoListView::class)
        val params: ChangePhoneViewModel.Params = args.elementAt(1, ChangePhoneViewModel.Params::class)
        return Component(application.component, router, params)
    }

    private class Component(
        private val c: ComponentBase,
        private val screenRouter: VideoListView,
        private val params: ChangePhoneViewModel.Params,
    ) : ItemSource3 {
        private val model: ChangePhoneViewModel by lazy {
            ChangePhoneViewModel(
                params,
                c.resourcesProvider(),
                c.provideMainPageView(screenRouter),
                c.provideUserAuthApi(),
                c.provideUserFetcher(),
                c.provideAnalyticsTracker(),
                c.provideUserDelegate(),
            ).apply { screenRouter = this@Component.screenRouter }
        }
        override fun getSource(): ChangePhoneViewModel = model
    }
}
