package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

/**
 * Builds the playlist source component, registered under PlaylistSource.
 * Screen arguments: no arguments are read. Members are built on first use from ComponentBase.
 */
class PlaylistSourceFactory(private val application: ProductXApplication) : (ScopeArguments) -> AppComponentBase {
    override fun invoke(args: ScopeArguments): AppComponentBase {
        return Component(application.component)
    }

    private class Component(
        c: ComponentBase,
    ) : PlaylistSource by c.providePlaylistSource(), AppComponentBase
}
