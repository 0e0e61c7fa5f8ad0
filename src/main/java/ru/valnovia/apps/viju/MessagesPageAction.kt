/*
 * Scrolls the chat message list back to position zero, and does nothing when holders or
 * recyclerView is null.
 */
package ru.valnovia.apps.viju

import ru.usedesk.chat_gui.chat.messages.MessagesPage

internal class MessagesPageAction(private val page: MessagesPage) : Function0<Unit> {
    override fun invoke() {
        page.holders?.recyclerView?.scrollToPosition(0)
    }
}
