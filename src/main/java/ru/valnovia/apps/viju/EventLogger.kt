package ru.valnovia.apps.viju

/**
 * log returns immediately and accepts a null tag, so calls cost only argument evaluation.
 */
object EventLogger {

    private val messages = mutableSetOf<String>()

    // No-op.
    fun log(tag: String?, logText: String) {
    }
}
