package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

/**
 * Builds the main tabs controller component, registered under NavigatorProvider.
 * Screen arguments: no arguments are read. Members are built on first use from ComponentBase.
 */
class NavigatorProviderFactory(private val application: ProductXApplication) : (ScopeArguments) -> AppComponentBase {
    override fun invoke(args: ScopeArguments): AppComponentBase {
        return Component(application.component)
    }

    private class Component(
        private val c: ComponentBase,
    ) : NavigatorProvider, AppComponentBase {
        override val navigator: MainTabsController get() = c.provideMainTabsController()
    }
}
