/*
 * Callback that cancels a job when invoked.
 */
package ru.valnovia.apps.viju

internal class CancelJobOnError(private val job: CancellableJob) : (Throwable?) -> Unit {
    /**
     * Cancels the job whether the argument is a throwable or null.
     */
    override fun invoke(p1: Throwable?) {
        job.cancel()
    }
}
