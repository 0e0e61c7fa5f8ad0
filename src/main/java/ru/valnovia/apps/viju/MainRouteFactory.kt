/*
 * Builds the main screen component. It reads the AppRouter at position 0 through
 * destructuredParam, takes the main factory from the application component, and creates a
 * MainComponent with ScreenModule(16).
 */
package ru.valnovia.apps.viju

import java.util.Objects
import ru.vellanix.apps.tv1000play.ProductXApplication

class MainRouteFactory(private val app: ProductXApplication) : (ParamsHolder) -> Any {
    override fun invoke(holder: ParamsHolder): Any {
        val router = destructuredParam(holder, "\$dstr\$router", AppRouter::class.java, 0) as AppRouter
        val factory = app.component.mainFactory() as AppComponentImpl.MainFactory
        Objects.requireNonNull(factory)
        Objects.requireNonNull(router)
        return AppComponentImpl.MainComponent(factory.appComponent, ScreenModule(16), router, null)
    }
}
