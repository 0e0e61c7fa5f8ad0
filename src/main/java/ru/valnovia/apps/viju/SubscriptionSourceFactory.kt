package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

/**
 * Builds the subscription source component, registered under SubscriptionSource.
 * Screen arguments: no arguments are read. Members are built on first use from ComponentBase.
 */
class SubscriptionSourceFactory(private val application: ProductXApplication) : (ScopeArguments) -> AppComponentBase {
    override fun invoke(args: ScopeArguments): AppComponentBase {
        return Component(application.component)
    }

    private class Component(
        c: ComponentBase,
    ) : SubscriptionSource by c.provideSubscriptionSource(), AppComponentBase
}
