/*
 * Holds the password form states: the field errors, the general error and the good new password
 * each carry a message, while Cancelled and Idle are message-free singletons.
 */
package ru.valnovia.apps.viju

sealed class PasswordState {
    data class CurrentPasswordError(val message: String) : PasswordState()
    data class NewPasswordError(val message: String) : PasswordState()
    data class NewPasswordGood(val message: String) : PasswordState()
    data class ConfirmPasswordError(val message: String) : PasswordState()
    data class GeneralError(val message: String) : PasswordState()
    object Cancelled : PasswordState()
    object Idle : PasswordState()

}
