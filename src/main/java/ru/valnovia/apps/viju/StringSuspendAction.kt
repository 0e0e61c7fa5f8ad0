/*
 * A single suspending operation on a string, called from a coroutine.
 */
package ru.valnovia.apps.viju

interface StringSuspendAction {
    suspend fun execute(value: String)
}
