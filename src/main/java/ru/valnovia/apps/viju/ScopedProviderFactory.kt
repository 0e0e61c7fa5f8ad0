package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

/**
 * Builds the devices (sessions) screen component, registered under ScopedProvider.
 * Screen arguments: router at 0. Members are built on first use from ComponentBase.
 */
internal class ScopedProviderFactory(private val application: ProductXApplication) : (ScopeArguments) -> ScopedProvider {
    override fun invoke(args: ScopeArguments): ScopedProvider {
        val router: VideoListView = args.elementAt(0, VideoListView::class)
        return Component(application.component, router)
    }

    private class Component(
        private val c: ComponentBase,
        private val screenRouter: VideoListView,
    ) : ScopedProvider {
        private val model: DevicesViewModel by lazy {
            DevicesViewModel(
                c.resourcesProvider(),
                c.provideSessionsSource(),
                c.provideStringSuspendAction(),
                c.provideMessageView(screenRouter),
                c.provideAnalytics(),
            )
        }
        override val scope: SessionComponentBase get() = model
    }
}
