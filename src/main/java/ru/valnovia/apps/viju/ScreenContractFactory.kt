package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

/**
 * Builds the screen contract component, registered under ScreenContract.
 * Screen arguments: no arguments are read.
 */
class ScreenContractFactory(private val application: ProductXApplication) : (ScopeArguments) -> AppComponentBase {
    override fun invoke(args: ScopeArguments): AppComponentBase {
        return Component(application.component)
    }

    private class Component(
        private val c: ComponentBase,
    ) : ScreenContract, AppComponentBase {
        override fun content(): ScreenContent = Content
    }

    /** The contract's content: the type has no members to fill. */
    private object Content : ScreenContent
}
