/*
 * Suspends while the chat interactor loads the messages of the given chat that come before
 * beforeId.
 */
package ru.valnovia.apps.viju

import ru.usedesk.chat_sdk.domain.ChatInteractor

@Suppress("FunctionName")
internal suspend fun ChatPreviousMessagesJob(
    chatInteractor: ChatInteractor,
    chatId: String,
    beforeId: Long
) = chatInteractor.loadPreviousMessages(chatId, beforeId)
