package ru.valnovia.apps.viju

/**
 * Each error or status variant carries its message text; Cancelled and Idle carry none.
 */
sealed class PasswordState {
    data class CURRENT_PASSWORD_ERROR(val message: String) : PasswordState()
    data class NEW_PASSWORD_ERROR(val message: String) : PasswordState()
    data class NEW_PASSWORD_GOOD(val message: String) : PasswordState()
    data class CONFIRM_PASSWORD_ERROR(val message: String) : PasswordState()
    data class ERROR(val message: String) : PasswordState()
    object Cancelled : PasswordState()
    object Idle : PasswordState()

}
