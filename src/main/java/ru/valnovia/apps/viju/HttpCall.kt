/*
 * Describes one HTTP exchange that runs synchronously or by callback and can be cancelled; Factory
 * builds a call per request.
 */
package ru.valnovia.apps.viju

interface HttpCall : Cloneable {
    fun request(): HttpRequest?

    fun execute(): LogMessage

    fun enqueue(callback: NetworkCallback)

    fun cancel()

    fun isExecuted(): Boolean

    interface Factory {
        fun newCall(request: HttpRequest?): HttpCall
    }
}
