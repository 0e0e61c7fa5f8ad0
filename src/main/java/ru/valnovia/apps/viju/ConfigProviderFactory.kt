package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

/**
 * Builds the dispatchers provider component, registered under ConfigProvider.
 * Screen arguments: no arguments are read. Members are built on first use from ComponentBase.
 */
class ConfigProviderFactory(private val application: ProductXApplication) : (ScopeArguments) -> AppComponentBase {
    override fun invoke(args: ScopeArguments): AppComponentBase {
        return Component(application.component)
    }

    private class Component(
        c: ComponentBase,
    ) : ConfigProvider by c.provideConfigProvider(), AppComponentBase
}
