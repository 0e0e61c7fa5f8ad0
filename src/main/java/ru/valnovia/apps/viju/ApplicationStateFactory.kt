package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

/**
 * Builds the push messaging service component, registered under ApplicationState.
 * Screen arguments: no arguments are read. Members are built on first use from ComponentBase.
 */
class ApplicationStateFactory(private val application: ProductXApplication) : (ScopeArguments) -> ApplicationState {
    override fun invoke(args: ScopeArguments): ApplicationState {
        return Component(application.component)
    }

    private class Component(
        private val c: ComponentBase,
    ) : ApplicationState {
        override val dependency: PushRepository get() = c.providePushRepository()
        override val tokenCallbacks: Set<java.util.function.Consumer<String>> get() = c.providePushTokenCallbacks()
    }
}
