/*
 * Turns the screen arguments into a playlist page component: invoke reads the router and the
 * params by position and type, then wraps them with the application's component. The component
 * builds its PlaylistViewModel once, and every viewModelFactory call returns that same instance.
 * The other accessors call the application component's providers on each call.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

/**
 * Builds the playlist page (PlaylistPageComponent) component, registered under MediaSource.
 * Screen arguments: router at 0, PlaylistViewModel.Params at 1. Members are built on first use from ComponentBase.
 */
class MediaSourceFactory(private val application: ProductXApplication) : (ScopeArguments) -> MediaSource {
    override fun invoke(args: ScopeArguments): MediaSource {
        val router: VideoListView = args.elementAt(0, VideoListView::class)
        val params: PlaylistViewModel.Params = args.elementAt(1, PlaylistViewModel.Params::class)
        return Component(application.component, router, params)
    }

    private class Component(
        private val c: ComponentBase,
        private val screenRouter: VideoListView,
        private val params: PlaylistViewModel.Params,
    ) : MediaSource {
        /**
         * The navigator wraps the router passed in the arguments, so the view model navigates
         * through the screen that built this component.
         */
        private val model: PlaylistViewModel by lazy {
            PlaylistViewModel(
                params,
                c.providePlaylistRepository(),
                c.provideVideoMomentsSource(),
                c.provideAnalytics(),
                c.provideStateHandle(),
                PlaylistNavigator(screenRouter, c.provideRequestFactory()),
            )
        }
        override fun viewModelFactory(): PlaylistViewModel = model
        override fun resources(): android.content.res.Resources = c.application.resources
        override fun imageLoader(): ImageLoader = c.provideImageLoader()
        override fun videoPlayer(): PlayerHandle = c.providePlayerHandle()
    }
}
