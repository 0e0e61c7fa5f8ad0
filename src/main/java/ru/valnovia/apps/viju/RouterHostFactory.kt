package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

/**
 * Builds the root activity's component. The activity passes no arguments.
 */
class RouterHostFactory(private val application: ProductXApplication) : (ScopeArguments) -> RootComponent {
    override fun invoke(args: ScopeArguments): RootComponent = RootComponentImpl(application.component)
}
