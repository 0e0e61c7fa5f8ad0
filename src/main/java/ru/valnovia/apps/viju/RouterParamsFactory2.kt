/*
 * Destructures scope arguments into a router and recovery-password params and passes both to the
 * profile component's create.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

internal class RouterParamsFactory2(
    private val application: ProductXApplication
) : (ScopeArguments) -> Any {
    override fun invoke(arguments: ScopeArguments): Any {
        val (router: AppRouter, params: RecoveryPasswordLoginSelectViewModel.Params) = arguments
        return application.requireComponent.profileComponent().create(router, params)
    }
}
