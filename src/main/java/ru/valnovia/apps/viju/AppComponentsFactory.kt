package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication
import com.google.android.exoplayer2.Player

/**
 * Builds the app components component, registered under AppComponents.
 * Screen arguments: no arguments are read. Members are built on first use from ComponentBase.
 */
class AppComponentsFactory(private val application: ProductXApplication) : (ScopeArguments) -> AppComponentBase {
    override fun invoke(args: ScopeArguments): AppComponentBase {
        return Component(application.component)
    }

    private class Component(
        private val c: ComponentBase,
    ) : AppComponents, AppComponentBase {
        override fun getDispatcher(): RestoreStateDispatcher = c.provideRestoreStateDispatcher()
        override fun getPlayer(): Player? = c.providePlayer()
        override fun getAnalytics(): Analytics = c.provideAnalytics()
        override fun getRepository(): AppRepository = c.provideAppRepository()
    }
}
