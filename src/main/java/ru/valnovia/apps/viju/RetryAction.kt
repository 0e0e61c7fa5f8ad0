package ru.valnovia.apps.viju

/**
 * What a retry after an error does again: check the entered code, or send a new code.
 */
enum class RetryAction {
    Check,
    Resend,
}
