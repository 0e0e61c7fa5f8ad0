/*
 * Cancels the held job each time it is invoked and ignores the Throwable it receives.
 */
package ru.valnovia.apps.viju

class JobCancelHandler(private val job: Cancellable) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) = job.cancel()
}
