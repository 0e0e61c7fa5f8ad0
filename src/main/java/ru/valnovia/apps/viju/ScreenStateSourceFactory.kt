package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

/**
 * Builds the support chat (SupportChatComponent) component, registered under ScreenStateSource.
 * Screen arguments: router at 0. Members are built on first use from ComponentBase.
 */
class ScreenStateSourceFactory(private val application: ProductXApplication) : (ScopeArguments) -> ScreenStateSource {
    override fun invoke(args: ScopeArguments): ScreenStateSource {
        val router: VideoListView = args.elementAt(0, VideoListView::class)
        return Component(application.component, router)
    }

    private class Component(
        private val c: ComponentBase,
        private val screenRouter: VideoListView,
    ) : ScreenStateSource {
        private val model: SupportChatViewModel by lazy {
            SupportChatViewModel(
                c.provideQuizGenreView(screenRouter),
                c.provideUserDelegate(),
                c.provideChatPreferences(),
                c.provideAnalyticsTracker(),
                c.resourcesProvider(),
            )
        }
        override fun getState(): SupportChatViewModel = model
    }
}
