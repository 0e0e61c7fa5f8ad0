/*
 * Builds a router component for injection from the Router in the parameters, the application's app
 * component and a ComponentModule(26).
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

class RouterFactory(
    private val application: ProductXApplication
) : (InjectionParameters) -> Any {
    override fun invoke(params: InjectionParameters): Any {
        val (router: Router) = params
        // The cast throws ClassCastException if the application returns any other factory type.
        val factory = application.component.routerComponentFactory() as AppComponent.RouterComponentFactoryImpl
        return AppComponent.RouterComponentImpl(
            factory.appComponent,
            ComponentModule(26),
            router
        )
    }
}
