package ru.valnovia.apps.viju

/**
 * Something whose work is run later, from a posted Runnable.
 */
interface DeferredRunner {
    fun runDeferred()
}
