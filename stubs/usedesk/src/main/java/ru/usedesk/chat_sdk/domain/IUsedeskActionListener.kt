/*
 * Stand-in for IUsedeskActionListener of the Usedesk chat SDK (ru.usedesk:chat_sdk): what a chat
 * reports to the screens listening to it. Every callback does nothing unless overridden.
 */
package ru.usedesk.chat_sdk.domain

import ru.usedesk.chat_sdk.entity.UsedeskConnectionState
import ru.valnovia.apps.viju.OfflineFormSettings

interface IUsedeskActionListener {
    fun onConnectionState(connectionState: UsedeskConnectionState) {}

    /**
     * All messages of the chat so far, oldest first.
     */
    fun onMessagesReceived(messages: List<String>) {}

    fun onException(usedeskException: Exception) {}

    /**
     * The token the chat knows the client by, once the chat is connected.
     */
    fun onClientToken(clientToken: String) {}

    /**
     * The chat expects the offline form (with these settings) instead of a conversation.
     */
    fun onOfflineFormExpected(offlineFormSettings: OfflineFormSettings) {}
}
