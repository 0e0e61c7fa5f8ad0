package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

/**
 * Builds the main tabs controller component, registered under NavigatorProvider.
 * Screen arguments: router at 0, MainTabsController.LaunchParams at 1 (as AuthSuccessFragment
 * passes them). Members are built on first use from ComponentBase.
 */
class NavigatorProviderFactory(private val application: ProductXApplication) : (ScopeArguments) -> AppComponentBase {
    override fun invoke(args: ScopeArguments): AppComponentBase {
        return Component(application.component, args)
    }

    private class Component(
        private val c: ComponentBase,
        private val args: ScopeArguments,
    ) : NavigatorProvider, AppComponentBase {
        override val navigator: MainTabsController by lazy {
            MainTabsController(
                args.elementAt(1, MainTabsController.LaunchParams::class),
                c.provideContentLoader(),
                c.provideMainView(),
                c.provideUserDelegate(),
                c.providePlaylistItems(),
            )
        }
    }
}
