package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

/**
 * Builds the Kinoms tape (KinomsTapeComponent) component, registered under PlayerSource.
 * Screen arguments: router at 0, KinomsTapeViewModel.Params at 1. Members are built on first use from ComponentBase.
 */
class PlayerSourceFactory(private val application: ProductXApplication) : (ScopeArguments) -> PlayerSource {
    override fun invoke(args: ScopeArguments): PlayerSource {
        val router: VideoListView = args.elementAt(0, VideoListView::class)
        val params: KinomsTapeViewModel.Params = args.elementAt(1, KinomsTapeViewModel.Params::class)
        return Component(application.component, router, params)
    }

    private class Component(
        private val c: ComponentBase,
        private val screenRouter: VideoListView,
        private val params: KinomsTapeViewModel.Params,
    ) : PlayerSource {
        private val player: PlayerHandle by lazy { c.providePlayerHandle() }
        private val tapeEvents: TapeEventsNotifier by lazy { c.provideTapeEventsNotifier() }
        private val playerController: ResizableView by lazy { c.provideResizableView() }
        private val model: KinomsTapeViewModel by lazy {
            KinomsTapeViewModel(
                params,
                c.resourcesProvider(),
                c.provideContentAccessChecker(),
                playerController,
                c.provideHistoryRepository(),
                c.provideWatchCallback(),
                c.provideSerialObserver(),
                c.provideVideoMomentsSource(),
                c.providePlaylistRepository(),
                c.providePlaylistSource(),
                c.provideTapeSource(),
                c.provideResumeController(),
                c.provideLoadingVisibility(),
                c.provideSessionRepository(),
                c.provideSerialFetcher(),
                c.provideGetMomentsFeedUseCase(),
                c.provideAddVideosToMyCollectionUseCase(),
                c.provideRemoveVideoFromMyCollectionUseCase(),
                c.provideAuthState(),
                c.provideItemFactory(),
                tapeEvents,
                c.provideAndroidVersionProvider(),
                c.provideAnalytics(),
                c.provideNavigator(screenRouter),
                c.providePlaybackManager(player),
            )
        }
        override fun kinomsTapeViewModel(): KinomsTapeViewModel = model
        override fun videoPlayer(): PlayerHandle = player
        override fun tapeEvents(): TapeEventsNotifier = tapeEvents
        override fun fullscreenController(): MainView = c.provideMainView()
    }
}
