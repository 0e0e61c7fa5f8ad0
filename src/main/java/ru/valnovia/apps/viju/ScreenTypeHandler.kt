/*
 * Result handler that ignores the request key and passes the bundle's screen type to the login
 * view model. The value is null if it is absent.
 */
package ru.valnovia.apps.viju

import android.os.Bundle

class ScreenTypeHandler(private val loginFragment: LoginFragment2) : (String, Bundle) -> Unit {
    override fun invoke(noName_0: String, bundle: Bundle) {
        loginFragment.viewModel.handleScreenType(bundle.getParcelable<ScreenType>("screen_type_argument"))
    }
}
