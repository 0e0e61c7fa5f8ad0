package ru.valnovia.apps.viju

sealed class LoginState {
    object Idle : LoginState()

    object Loading : LoginState()

    /**
     * Both error states carry a message; observers tell them apart by type.
     */
    data class LoginError (val message: String) : LoginState()

    data class Error (val message: String) : LoginState()

    companion object {
        /**
         * The request went through: the screen is idle again, as after the e-mail change.
         */
        val Completed: LoginState get() = Idle
    }
}
