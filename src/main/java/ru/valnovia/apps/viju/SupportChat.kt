package ru.valnovia.apps.viju

import android.content.Context
import ru.usedesk.chat_sdk.UsedeskChatSdk
import ru.usedesk.chat_sdk.domain.IUsedeskActionListener
import ru.usedesk.chat_sdk.domain.IUsedeskChat
import ru.usedesk.chat_sdk.entity.UsedeskConnectionState

/**
 * Builds the support chat from the configuration set by [ChatSdk.setConfiguration].
 */
object ChatFactory {
    fun create(context: Context): SupportChat = SupportChat(UsedeskChatSdk.init(context))
}

/**
 * The support chat of the chat SDK, under the names the app uses: listeners get the chat's
 * connection state and failures as [ChatActionListener] callbacks.
 */
class SupportChat(private val chat: IUsedeskChat) {
    private val listeners = HashMap<ChatActionListener, IUsedeskActionListener>()

    /**
     * Listeners hear the connection from the chat's [start] on: before it the chat is not yet
     * connecting, which is not a lost connection.
     */
    private var started = false

    fun addListener(listener: ChatActionListener) {
        if (listeners.containsKey(listener)) return
        val actionListener = object : IUsedeskActionListener {
            override fun onConnectionState(connectionState: UsedeskConnectionState) {
                if (!started) return
                listener.onDataLoaded(ConnectionState.valueOf(connectionState.name))
            }

            override fun onException(usedeskException: Exception) {
                listener.onError(usedeskException)
            }
        }
        listeners[listener] = actionListener
        chat.addActionListener(actionListener)
    }

    fun removeListener(listener: ChatActionListener) {
        listeners.remove(listener)?.let { chat.removeActionListener(it) }
    }

    /**
     * Connects the chat to its server.
     */
    fun start() {
        started = true
        chat.connect()
    }

    fun send(text: String) {
        chat.send(text)
    }
}
