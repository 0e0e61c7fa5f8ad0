package ru.valnovia.apps.viju

import java.util.concurrent.CancellationException

interface CancellableJob2 : CancellableJob {
    /**
     * The cancellation exception of this job, as the base job gives it.
     */
    override fun getCancellationException(): CancellationException
}
