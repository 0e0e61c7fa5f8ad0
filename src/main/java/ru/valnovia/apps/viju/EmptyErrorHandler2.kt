/*
 * An error handler that discards every throwable it receives.
 */
package ru.valnovia.apps.viju

object EmptyErrorHandler2 : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
    }
}
