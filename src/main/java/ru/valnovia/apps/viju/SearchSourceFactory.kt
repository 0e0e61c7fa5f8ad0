package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

/**
 * Builds the search screen (SearchComponent) component, registered under SearchSource.
 * Screen arguments: no arguments are read. Members are built on first use from ComponentBase.
 */
class SearchSourceFactory(private val application: ProductXApplication) : (ScopeArguments) -> SearchSource {
    override fun invoke(args: ScopeArguments): SearchSource {
        return Component(application.component)
    }

    private class Component(
        private val c: ComponentBase,
    ) : SearchSource {
        private val model: ContentViewModel by lazy {
            ContentViewModel(
                c.provideViewModelContext(),
                c.resourcesProvider(),
                c.provideAnalyticsTracker(),
                c.provideItemMarker(),
            )
        }
        override fun contentViewModel(): ContentViewModel = model
    }
}
