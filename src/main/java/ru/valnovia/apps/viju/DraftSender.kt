package ru.valnovia.apps.viju

/**
 * Sends the text of the support chat's message draft.
 */
interface DraftSender {
    suspend fun sendText(text: String)
}
