package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

/**
 * Builds the screen contract component, registered under ScreenContract.
 * Screen arguments: no arguments are read. Members are built on first use from ComponentBase.
 */
class ScreenContractFactory(private val application: ProductXApplication) : (ScopeArguments) -> AppComponentBase {
    override fun invoke(args: ScopeArguments): AppComponentBase {
        return Component(application.component)
    }

    private class Component(
        private val c: ComponentBase,
    ) : ScreenContract, AppComponentBase {
        override fun content(): ScreenContent = c.provideScreenContent()
    }
}
