/*
 * Prints the stack trace of its Throwable argument and returns Unit.
 */
package ru.valnovia.apps.viju

class PrintStackTraceCallback(
    val continuation: ModelPresenter<Any>
) : LambdaBase(1), OneArgFunction<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        (value as Throwable).printStackTrace()
        return Unit
    }
}
