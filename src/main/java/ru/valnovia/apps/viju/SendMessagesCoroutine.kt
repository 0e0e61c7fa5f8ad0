/*
 * Holds the interactor's messagesMutex while it launches one sendMessage job per message, in list
 * order, in the interactor's scope.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.CoroutineScope

class SendMessagesCoroutine : suspend (CoroutineScope) -> Unit {

    private val messages: List<Message>
    private val chatInteractor: ChatInteractor

    constructor(
        chatInteractor: ChatInteractor,
        messages: List<Message>
    ) {
        this.messages = messages
        this.chatInteractor = chatInteractor
    }

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val lock = chatInteractor.messagesMutex
        lock.lock()
        try {
            for (message in messages) {
                val scope = chatInteractor.scope
                chatInteractor.launchSafely(scope) {
                    chatInteractor.sendMessage(message)
                }
            }
        } finally {
            // The finally block releases the mutex even if a launch throws or the coroutine is
            // cancelled.
            lock.unlock()
        }
    }
}
