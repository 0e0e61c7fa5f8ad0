package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

/**
 * Builds the bonus program (BonusProgramComponent) component, registered under EpgSource.
 * Screen arguments: router at 0. Members are built on first use from ComponentBase.
 */
class EpgSourceFactory(private val application: ProductXApplication) : (ScopeArguments) -> EpgSource {
    override fun invoke(args: ScopeArguments): EpgSource {
        val router: VideoListView = args.elementAt(0, VideoListView::class)
        return Component(application.component, router)
    }

    private class Component(
        private val c: ComponentBase,
        private val screenRouter: VideoListView,
    ) : EpgSource {
        private val model: RewardsViewModel by lazy {
            RewardsViewModel(
                c.provideCatalogCallbacks(screenRouter),
                c.providePairCallback(),
                c.provideUserDelegate(),
                c.resourcesProvider(),
                c.provideBonusReferralProgramRepository(),
                c.provideAnalyticsTracker(),
            )
        }
        override val viewModelOwner: RewardsViewModel get() = model
    }
}
