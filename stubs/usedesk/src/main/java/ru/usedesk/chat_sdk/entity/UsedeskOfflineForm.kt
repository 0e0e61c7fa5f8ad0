/*
 * Stand-in for UsedeskOfflineForm of the Usedesk chat SDK (ru.usedesk:chat_sdk), which no Maven
 * registry serves: what the client leaves for the support when no operator takes the chat (the
 * client's name, e-mail and message). Only what the app uses is here.
 */
package ru.usedesk.chat_sdk.entity

data class UsedeskOfflineForm(
    val clientName: String?,
    val clientEmail: String?,
    val message: String?,
)
