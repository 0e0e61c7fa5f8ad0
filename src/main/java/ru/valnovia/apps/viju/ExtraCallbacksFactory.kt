package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

/**
 * Builds the extra callbacks component, registered under ExtraCallbacks.
 * Screen arguments: no arguments are read. Members are built on first use from ComponentBase.
 */
class ExtraCallbacksFactory(private val application: ProductXApplication) : (ScopeArguments) -> ExtraCallbacks {
    override fun invoke(args: ScopeArguments): ExtraCallbacks {
        return Component(application.component)
    }

    private class Component(
        private val c: ComponentBase,
    ) : ExtraCallbacks {
    }
}
