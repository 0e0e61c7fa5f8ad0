package ru.valnovia.apps.viju

/**
 * A signal carrying a boolean: [emitTrue] and [emitFalse] send it, [asFlow] hands it out.
 */
interface Signal {
    fun asFlow(): EventFlow<Boolean>

    fun emitTrue()

    fun emitFalse()
}
