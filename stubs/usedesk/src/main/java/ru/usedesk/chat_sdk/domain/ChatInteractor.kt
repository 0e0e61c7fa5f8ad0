/*
 * Stand-in for ChatInteractor of the Usedesk chat SDK (ru.usedesk:chat_sdk), which no Maven
 * registry serves: the work behind a chat (see IUsedeskChat). It keeps the scope the chat's work
 * runs in, the locks that order that work, its message draft, sends its messages, and loads the chat's earlier messages page by page.
 * It keeps the client's token once the chat gives it, and whether the configuration's additional
 * fields are still to be sent.
 * The first message lock is held while a first message is on its way and is dropped once the chat
 * has a message, so that those waiting for the first message go on.
 */
package ru.usedesk.chat_sdk.domain

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.usedesk.chat_sdk.entity.UsedeskChatConfiguration

open class ChatInteractor(private val chat: IUsedeskChat) {
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** Orders the interactor's own work, such as its release. */
    val mutex = Mutex()

    /** Guards [firstMessageLock]. */
    val firstMessageMutex = Mutex()

    /** Held while the first message is on its way; null once the chat has a message. */
    @Volatile
    var firstMessageLock: Mutex? = Mutex()
        private set

    /** Orders the handing on of messages to be sent. */
    val messagesMutex = Mutex()

    /** The chat's message draft. */
    val d = DraftStore()

    /** The first message lock, as those waiting for the first message name it. */
    val A: Mutex? get() = firstMessageLock

    /** Guards [F]. */
    val y = Mutex()

    /** Set while the configuration's additional fields are still to be sent. */
    @Volatile
    var F = true

    /** The token the chat knows the client by; null until the chat gives it. */
    @Volatile
    var f: String? = null
        private set

    /** The chat's configuration, with the additional fields. */
    val a_4: UsedeskChatConfiguration get() = chat.configuration

    /** The scope the chat's work runs in, as the sending of the additional fields names it. */
    val w: CoroutineScope get() = scope

    /** The chat, as the sending of the additional fields names it: it takes them ([IUsedeskChat.j]). */
    val c: IUsedeskChat get() = chat

    /** The chat's action listeners, told of a failure ([IUsedeskChat.c]). */
    val t: IUsedeskChat get() = chat

    private val listener = object : IUsedeskActionListener {
        override fun onClientToken(clientToken: String) {
            f = clientToken
        }

        override fun onMessagesReceived(messages: List<String>) {
            if (messages.isNotEmpty() && firstMessageLock != null) {
                scope.launch { dropFirstMessageLock() }
            }
        }
    }

    init {
        chat.addActionListener(listener)
    }

    private suspend fun dropFirstMessageLock() {
        val lock = firstMessageMutex.withLock {
            firstMessageLock.also { firstMessageLock = null }
        }
        if (lock != null && lock.isLocked) lock.unlock()
    }

    /**
     * The messages of the chat [chatId] sent before the message at [beforeId] (the index of a
     * message in the chat, oldest first), a page at most, oldest first; none for another chat.
     */
    suspend fun loadPreviousMessages(chatId: String, beforeId: Long): List<String> {
        if (chatId != chat.configuration.channelId) return emptyList()
        val messages = chat.messages
        val end = beforeId.coerceIn(0L, messages.size.toLong()).toInt()
        return messages.subList(maxOf(0, end - PAGE_SIZE), end).toList()
    }

    /**
     * Hands the draft being written on again: with [save], it is kept for the next time the chat
     * opens.
     */
    suspend fun updateDraft(save: Boolean) {
        d.g(d.draft, save)
    }

    /**
     * Runs [block] in [scope]; a failure of it is logged instead of ending the scope.
     */
    fun launchSafely(scope: CoroutineScope, block: suspend () -> Unit) {
        scope.launch {
            try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                android.util.Log.w("ChatInteractor", "The chat's work failed", e)
            }
        }
    }

    /**
     * Sends the text message [message] to the chat.
     */
    suspend fun sendMessage(message: String) {
        chat.send(message)
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
