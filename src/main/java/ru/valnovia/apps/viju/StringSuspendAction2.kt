/*
 * Contract for a suspending action that takes one string value.
 */
package ru.valnovia.apps.viju

interface StringSuspendAction2 {
    suspend fun execute(Value: String)
}
