package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

/**
 * Builds the TV channels state component, registered under ScreenContentSource.
 * Screen arguments: no arguments are read. Members are built on first use from ComponentBase.
 */
class ScreenContentSourceFactory(private val application: ProductXApplication) : (ScopeArguments) -> ScreenContentSource {
    override fun invoke(args: ScopeArguments): ScreenContentSource {
        return Component(application.component)
    }

    private class Component(
        private val c: ComponentBase,
    ) : ScreenContentSource {
        override fun getState(): ChannelStateHolder = c.provideChannelStateHolder()
    }
}
