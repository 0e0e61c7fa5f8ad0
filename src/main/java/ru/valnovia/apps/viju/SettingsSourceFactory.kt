package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

/**
 * Builds the password recovery (RecoveryPasswordComponent) component, registered under SettingsSource.
 * Screen arguments: router at 0. Members are built on first use from ComponentBase.
 */
class SettingsSourceFactory(private val application: ProductXApplication) : (ScopeArguments) -> SettingsSource {
    override fun invoke(args: ScopeArguments): SettingsSource {
        val router: VideoListView = args.elementAt(0, VideoListView::class)
        return Component(application.component, router)
    }

    private class Component(
        private val c: ComponentBase,
        private val screenRouter: VideoListView,
    ) : SettingsSource {
        override fun viewModel(): RecoveryPasswordViewModel = c.provideRecoveryPasswordViewModel(screenRouter)
    }
}
