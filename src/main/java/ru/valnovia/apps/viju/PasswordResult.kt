package ru.valnovia.apps.viju

/**
 * Result states of a password check; Idle and Empty carry no message.
 */
sealed class PasswordResult {

    object Idle : PasswordResult()


    object Empty : PasswordResult()


    data class PasswordError(val message: String) : PasswordResult()


    data class PasswordGood(val message: String) : PasswordResult()


    data class Error(val message: String) : PasswordResult()

    companion object {
        /**
         * The account of a register session exists: its message shows as a good password state.
         */
        fun Registered(message: String): PasswordResult = PasswordGood(message)
    }
}
