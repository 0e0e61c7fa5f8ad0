/*
 * Stand-in for UsedeskChatConfiguration of the Usedesk chat SDK (ru.usedesk:chat_sdk), which no
 * Maven registry serves: where the chat server is, which company and channel the chat belongs to,
 * and the client's e-mail. Only what the app uses is here.
 */
package ru.usedesk.chat_sdk.entity

data class UsedeskChatConfiguration(
    val urlChat: String,
    val companyId: String,
    val channelId: String,
    val clientEmail: String? = null,
    val clientName: String? = null,
)
