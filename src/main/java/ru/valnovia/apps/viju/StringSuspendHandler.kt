/*
 * A single suspending handler for a string, called from a coroutine.
 */
package ru.valnovia.apps.viju

interface StringSuspendHandler {
    suspend fun handle(value: String)
}
