/*
 * Acts as a Throwable handler that ignores its argument: it calls
 * callUndeliveredElementCatchingException on block with receiver, and passes any returned
 * exception to resumeWithStackTrace.
 */
package ru.valnovia.apps.viju

class ExceptionResumer(
    private val block: (Any?) -> Unit,
    private val receiver: Any?,
    private val continuation: CoroutineContext,
) : (Throwable) -> Unit {
    override fun invoke(ex: Throwable) {
        val exception = block.callUndeliveredElementCatchingException(receiver, null)
        if (exception != null) {
            continuation.resumeWithStackTrace(exception)
        }
    }
}
