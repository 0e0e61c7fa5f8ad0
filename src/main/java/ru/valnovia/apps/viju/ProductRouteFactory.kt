/*
 * Builds the product screen component from a holder whose position 0 holds an AppRouter and
 * position 1 a CardMovieViewModel.Params. Both values and the product factory pass
 * Objects.requireNonNull, which throws NullPointerException on null, before a ProductComponent is
 * created with ScreenModule(17).
 */
package ru.valnovia.apps.viju

import java.util.Objects
import ru.vellanix.apps.tv1000play.ProductXApplication

class ProductRouteFactory(private val app: ProductXApplication) : (ParamsHolder) -> Any {
    override fun invoke(holder: ParamsHolder): Any {
        val router = destructuredParam(holder, "\$dstr\$router\$params", AppRouter::class.java, 0) as AppRouter
        val launchParams = holder.elementAt(1, CardMovieViewModel.Params::class) as CardMovieViewModel.Params
        val factory = app.component.productFactory() as AppComponentImpl.ProductFactory
        Objects.requireNonNull(factory)
        Objects.requireNonNull(router)
        Objects.requireNonNull(launchParams)
        return AppComponentImpl.ProductComponent(factory.appComponent, ScreenModule(17), router, launchParams, null)
    }
}
