/*
 * Builds the subscription component for a route. It reads the router from argument 0 and the
 * subscription params from argument 1. It then creates a subscription component with
 * ScreenModule(12) through the application's Dagger builder.
 */
package ru.valnovia.apps.viju

import java.util.Objects
import ru.vellanix.apps.tv1000play.ProductXApplication

class RouteFactory(
        private val application: ProductXApplication
) : (ScopeArguments) -> Any {
    override fun invoke(args: ScopeArguments): Any {
        val router = ScopeArgumentHelper.argumentAt(args, "\$dstr\$router\$params", AppRouter::class.java, 0) as AppRouter
        // Params must sit at index 1, since index 0 is read as the router.
        val params = args.elementAt(1, SubscriptionViewModel.Params::class) as SubscriptionViewModel.Params
        val builder = application.component.createSubscriptionBuilder() as DaggerAppComponent.SubscriptionComponentBuilder
        Objects.requireNonNull(builder)
        Objects.requireNonNull(router)
        Objects.requireNonNull(params)
        return DaggerAppComponent.SubscriptionComponentImpl(builder.appComponent, ScreenModule(12), router, params)
    }
}
