/*
 * A shared handler that accepts any Throwable and does nothing with it.
 */
package ru.valnovia.apps.viju

internal object ExceptionIgnoringHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {

    }
}
