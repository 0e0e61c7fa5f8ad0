/*
 * Used as an error callback: it ignores the Throwable and moves the login state to Error with the
 * cannot-connect message.
 */
package ru.valnovia.apps.viju

class ConnectErrorHandler(
    private val owner: LoginController
) : (Throwable) -> Unit {
    override fun invoke(
        error: Throwable
    ) {
        owner.loginState.setState(
            LoginState.Error(
                owner.resourcesProvider.getString(R.string.auth__error_cant_connect)
            )
        )
    }
}
