package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

/**
 * Builds the connect-a-TV-device screen (ConnectDeviceComponent) component, registered under ChannelSource.
 * Screen arguments: router at 0. Members are built on first use from ComponentBase.
 */
class ChannelSourceFactory(private val application: ProductXApplication) : (ScopeArguments) -> ChannelSource {
    override fun invoke(args: ScopeArguments): ChannelSource {
        val router: VideoListView = args.elementAt(0, VideoListView::class)
        return Component(application.component, router)
    }

    private class Component(
        private val c: ComponentBase,
        private val screenRouter: VideoListView,
    ) : ChannelSource {
        private val model: ConnectDeviceViewModel by lazy {
            ConnectDeviceViewModel(
                c.resourcesProvider(),
                c.provideAuthNetworkDataSource(),
                c.provideAnalyticsTracker(),
            )
        }
        override fun viewModel(): ConnectDeviceViewModel = model
    }
}
