/*
 * Builds the player component for a route. It reads the router from argument 0 and creates a
 * player component with ScreenModule(13) from the application's Dagger builder.
 */
package ru.valnovia.apps.viju

import java.util.Objects
import ru.vellanix.apps.tv1000play.ProductXApplication

class ListRouteFactory(
        private val application: ProductXApplication
) : (ScopeArguments) -> Any {
    override fun invoke(args: ScopeArguments): Any {
        val router = ScopeArgumentHelper.argumentAt(args, "\$dstr\$router", AppRouter::class.java, 0) as AppRouter
        val builder = application.component.createPlayerBuilder() as DaggerAppComponent.PlayerComponentBuilder
        Objects.requireNonNull(builder)
        Objects.requireNonNull(router)
        return DaggerAppComponent.PlayerComponentImpl(builder.appComponent, ScreenModule(13), router)
    }
}
