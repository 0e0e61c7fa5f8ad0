/*
 * A Throwable handler that ignores the error and only runs the wrapped callback.
 */
package ru.valnovia.apps.viju

class ErrorCallbackHandler(
    private val callback: () -> Unit,
) : Function1<Throwable, Unit> {

    override fun invoke(it: Throwable) {
        callback.invoke()
    }
}
