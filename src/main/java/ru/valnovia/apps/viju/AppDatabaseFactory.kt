package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

/**
 * Builds the support e-mail form (SupportEmailComponent) component, registered under AppDatabase.
 * Screen arguments: router at 0. Members are built on first use from ComponentBase.
 */
class AppDatabaseFactory(private val application: ProductXApplication) : (ScopeArguments) -> AppDatabase {
    override fun invoke(args: ScopeArguments): AppDatabase {
        val router: VideoListView = args.elementAt(0, VideoListView::class)
        return Component(application.component, router)
    }

    private class Component(
        private val c: ComponentBase,
        private val screenRouter: VideoListView,
    ) : AppDatabase {
        private val model: SupportViewModel by lazy {
            SupportViewModel(
                c.resourcesProvider(),
                c.provideContentView(screenRouter),
                c.provideLinkProvider(),
                c.provideUserDelegate(),
                c.provideAnalyticsTracker(),
            )
        }
        override fun viewModelCreator(): SupportViewModel = model
    }
}
