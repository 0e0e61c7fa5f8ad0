package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

/**
 * Builds the support chat file viewer (SupportFileComponent) component, registered under SchedulerProvider.
 * Screen arguments: no arguments are read. Members are built on first use from ComponentBase.
 */
class SchedulerProviderFactory(private val application: ProductXApplication) : (ScopeArguments) -> SchedulerProvider {
    override fun invoke(args: ScopeArguments): SchedulerProvider {
        return Component(application.component)
    }

    private class Component(
        private val c: ComponentBase,
    ) : SchedulerProvider {
        override fun viewModelFactory(): SupportFileViewModel = c.provideSupportFileViewModel()
    }
}
