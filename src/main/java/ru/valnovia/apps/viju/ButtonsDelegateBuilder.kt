/*
 * Acts as a function that fills an adapter with three item delegates: catalog items, video moments
 * and a premier widget. Each delegate is built from the screen's resource provider, player helpers
 * and view model, so all item actions reach the same view model.
 */
package ru.valnovia.apps.viju

/**
 * Registers the adapter delegates of the tab screen.
 */
internal class ButtonsDelegateBuilder(
    private val screen: TabItemFragment
) : Function1<AdapterDelegatesAdapter<UiCatalogItem>, Unit> {

    override fun invoke(recycler: AdapterDelegatesAdapter<UiCatalogItem>) {
        // margin_s is resolved to pixels once and used only as the top and bottom padding of
        // video-moment items.
        val space: Int = screen.resourceProvider.getDimensionPixelSize(
            R.dimen.margin_s
        )
        recycler.addDelegate(
            CatalogItemAdapter(
                screen.resourceProvider,
                screen.playerHelper,
                clickFun = ContentItemClickFunction(screen.viewModel)
            )
        )

        // Видеомомент
        recycler.addDelegate(
            VideoMomentItemDelegate(
                screen.playerDependencies.providePlayerHelper(),
                paddings(top = space, bottom = space),
                hideStartMargin = true,
                isSmileRatingFeatureEnabled = true,
                actionRef = VideoMomentActionRef(receiver = screen.viewModel),
                menuFun = VideoMomentMenuFunction(receiver = screen.viewModel),
                onItemRemoved = RemoveSuccessHandler(fragment = screen)
            )
        )

        // This delegate reaches the view model only through PremierButtonViewModelDelegate, not
        // directly.
        recycler.addDelegate(
            PremierWidgetForVideoMomentAdapter(
                vm = PremierButtonViewModelDelegate(screen.viewModel)
            )
        )
    }
}
