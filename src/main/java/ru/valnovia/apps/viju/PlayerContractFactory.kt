package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

/**
 * Builds the bottom-navigation shell (TabComponent) component, registered under PlayerContract.
 * Screen arguments: no arguments are read. Members are built on first use from ComponentBase.
 */
class PlayerContractFactory(private val application: ProductXApplication) : (ScopeArguments) -> PlayerContract {
    override fun invoke(args: ScopeArguments): PlayerContract {
        return Component(application.component)
    }

    private class Component(
        private val c: ComponentBase,
    ) : PlayerContract {
        override fun getPlayerState(): PlayerState = c.providePlayerState()
        override fun getPlayerControls(): MainView = c.provideMainView()
        override fun getPlayerSettings(): PlayerSettings = c.providePlayerSettings()
        override fun getPlaylist(): List<TabItem> = c.providePlaylistItems()
    }
}
