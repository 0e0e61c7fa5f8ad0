/*
 * Reports any failure passed to it as a login Error state carrying the localized cannot-connect
 * message.
 */
package ru.valnovia.apps.viju

class ConnectionErrorHandler(private val viewModel: AuthViewModel) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        viewModel.loginState.publish(LoginState.Error(viewModel.resources.getString(R.string.auth__error_cant_connect)))
    }
}
