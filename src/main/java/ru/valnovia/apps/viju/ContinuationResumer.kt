/*
 * Invoking it resumes the held continuation with Unit.
 */
package ru.valnovia.apps.viju

class ContinuationResumer(val continuation: PendingContinuation<Unit>) : () -> Unit {
    override fun invoke() {
        continuation.resume(Unit, null)
    }
}
