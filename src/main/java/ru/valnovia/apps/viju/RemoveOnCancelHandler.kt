/*
 * Removes the held node whenever it is invoked, and the cause is ignored.
 */
package ru.valnovia.apps.viju

internal class RemoveOnCancelHandler(private val continuation: Node) : BaseDatabase() {

    override fun invoke(cause: Throwable?) {
        continuation.remove()
    }

    override fun toString(): String = "RemoveOnCancel[$continuation]"
}
