/*
 * An error callback that accepts any Throwable and ignores it.
 */
package ru.valnovia.apps.viju

object IgnoreErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
    }
}
