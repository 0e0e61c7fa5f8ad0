/*
 * Builds a player controls component through the application's component factory.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

class PlayerControlsRouteFactory(
    private val application: ProductXApplication
) : (ScopeArguments) -> PlayerControlsComponent {
    override fun invoke(args: ScopeArguments): PlayerControlsComponent {
        // Destructures args: first component is the router, second the params.
        val (router: VideoListView, params: VideoPlayerViewModel.Params) = args
        return application.component.playerControlsComponentFactory().create(router, params)
    }
}
