package ru.valnovia.apps.viju

import java.util.concurrent.CancellationException

interface CancellableJob2 : CancellableJob {
    /**
     * The result is nullable, so callers must handle null.
     */
    fun getCancellationException(): CancellationException?
}
