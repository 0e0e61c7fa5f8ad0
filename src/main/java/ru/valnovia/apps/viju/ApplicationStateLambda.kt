/*
 * A function object that ignores its scope argument and returns the app component from the
 * application's component.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

class ApplicationStateLambda(private val application: ProductXApplication) : (ScopeArguments) -> AppComponent {
    override fun invoke(scope: ScopeArguments): AppComponent {
        return application.component.appComponent()
    }
}
