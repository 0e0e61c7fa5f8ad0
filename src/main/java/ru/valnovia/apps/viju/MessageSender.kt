/*
 * Declares a suspending send of one string message.
 */
package ru.valnovia.apps.viju

interface MessageSender {
    suspend fun send(message: String)
}
