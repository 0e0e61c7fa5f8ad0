/*
 * Contract for a suspending receiver of a token, which may be null.
 */
package ru.valnovia.apps.viju

interface SuspendStringHandler {
    suspend fun updateToken(token: String?)
}
