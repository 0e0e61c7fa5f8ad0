package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

/**
 * Builds the catalog filter (CatalogFilterComponent) component, registered under ContentSource.
 * Screen arguments: router at 0, FilterViewModel.Params at 1. Members are built on first use from ComponentBase.
 */
class ContentSourceFactory(private val application: ProductXApplication) : (ScopeArguments) -> ContentSource {
    override fun invoke(args: ScopeArguments): ContentSource {
        val router: VideoListView = args.elementAt(0, VideoListView::class)
        val params: FilterViewModel.Params = args.elementAt(1, FilterViewModel.Params::class)
        return Component(application.component, router, params)
    }

    private class Component(
        private val c: ComponentBase,
        private val screenRouter: VideoListView,
        private val params: FilterViewModel.Params,
    ) : ContentSource {
        private val model: FilterViewModel by lazy {
            FilterViewModel(
                params,
                c.providePairConsumer(),
                c.resourcesProvider(),
                c.provideFilterListener(screenRouter),
            )
        }
        override val meta: ResourcesProvider get() = c.resourcesProvider()
        override val source: FilterViewModel get() = model
    }
}
