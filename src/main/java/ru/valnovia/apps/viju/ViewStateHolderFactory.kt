package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

/**
 * Builds the view-state holder component, registered under ViewStateHolder.
 * Screen arguments: no arguments are read. Members are built on first use from ComponentBase.
 */
class ViewStateHolderFactory(private val application: ProductXApplication) : (ScopeArguments) -> ViewStateHolder {
    override fun invoke(args: ScopeArguments): ViewStateHolder {
        return Component(application.component)
    }

    private class Component(
        private val c: ComponentBase,
    ) : ViewStateHolder {
        override val viewState: ViewState get() = c.provideViewState()
    }
}
