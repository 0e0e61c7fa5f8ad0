package ru.valnovia.apps.viju

/**
 * Result states of a password check; Idle and Empty carry no message.
 */
sealed class PasswordResult {

    object Idle : PasswordResult()


    object Empty : PasswordResult()


    data class PASSWORD_ERROR(val message: String) : PasswordResult()


    data class PASSWORD_GOOD(val message: String) : PasswordResult()


    data class ERROR(val message: String) : PasswordResult()
}
