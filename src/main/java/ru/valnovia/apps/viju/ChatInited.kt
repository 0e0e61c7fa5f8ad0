/*
 * Data holder for an opened chat's token, messages, offline form settings and status.
 */
package ru.valnovia.apps.viju

data class ChatInited(
    val token: String,
    val waitingEmail: Boolean,
    val messages: List<ChatMessage>,
    val offlineFormSettings: OfflineFormSettings,
    val status: Int?
)
