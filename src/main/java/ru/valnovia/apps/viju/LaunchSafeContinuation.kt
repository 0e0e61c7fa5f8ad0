package ru.valnovia.apps.viju

/**
 * Simple wrapper to run a block of code and call onError if an exception is thrown.
 */
internal fun launchSafe(
    block: () -> Unit,
    onError: (Throwable) -> Unit,
) {
    try {
        block()
    } catch (t: Throwable) {
        onError(t)
    }
}
