package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

/**
 * Builds the selectable filter (SelectableFilterComponent) component, registered under ItemSource2.
 * Screen arguments: router at 0, FilterViewModel2.Params at 1. Members are built on first use from ComponentBase.
 */
class ItemSource2Factory(private val application: ProductXApplication) : (ScopeArguments) -> ItemSource2 {
    override fun invoke(args: ScopeArguments): ItemSource2 {
        val router: VideoListView = args.elementAt(0, VideoListView::class)
        val params: FilterViewModel2.Params = args.elementAt(1, FilterViewModel2.Params::class)
        return Component(application.component, router, params)
    }

    private class Component(
        private val c: ComponentBase,
        private val screenRouter: VideoListView,
        private val params: FilterViewModel2.Params,
    ) : ItemSource2 {
        private val model: FilterViewModel2 by lazy {
            FilterViewModel2(
                params,
                c.provideFilterSource(),
                c.provideFilterListener(screenRouter),
            )
        }
        override fun getFlow(): FilterViewModel2 = model
    }
}
