/*
 * Stand-in for UsedeskMessageDraft of the Usedesk chat SDK (ru.usedesk:chat_sdk), which no Maven
 * registry serves: the message the client is writing and has not sent yet. Only what the app uses
 * is here.
 */
package ru.usedesk.chat_sdk.entity

data class UsedeskMessageDraft(
    val text: String = "",
)
