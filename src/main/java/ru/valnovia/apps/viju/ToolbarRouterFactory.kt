/*
 * Takes the router from the scope arguments' first component and returns what the toolbar
 * component creates from it.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

internal class ToolbarRouterFactory(
    private val application: ProductXApplication
) : (ScopeArguments) -> Any {

    override fun invoke(scope: ScopeArguments): Any {
        val (router: AppRouter) = scope
        return application.requireComponent
            .toolbarComponent()
            .create(router)
    }
}
