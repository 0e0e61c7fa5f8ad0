/*
 * Stand-in for UsedeskConnectionState of the Usedesk chat SDK (ru.usedesk:chat_sdk): the state of
 * the chat's connection to its server.
 */
package ru.usedesk.chat_sdk.entity

enum class UsedeskConnectionState {
    CONNECTING,
    RECONNECTING,
    CONNECTED,
    DISCONNECTED,
}
