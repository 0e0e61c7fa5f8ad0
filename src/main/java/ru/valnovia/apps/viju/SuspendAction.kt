/*
 * Contract for a suspending action with no input and no result.
 */
package ru.valnovia.apps.viju

interface SuspendAction {
    suspend fun execute()
}
