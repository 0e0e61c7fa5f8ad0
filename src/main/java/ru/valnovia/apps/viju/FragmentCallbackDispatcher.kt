/*
 * Delivers a chat event to the nearest parent fragment that implements ChatEventListener, or else
 * to the page's activity if it implements it, and otherwise drops the event.
 */
package ru.valnovia.apps.viju

import ru.usedesk.chat_gui.chat.messages.MessagesPage

class FragmentCallbackDispatcher(val page: MessagesPage) : (ChatEvent) -> Unit {
    override fun invoke(event: ChatEvent) {
        var currentFragment = page.parentFragment
        while (currentFragment != null && currentFragment !is ChatEventListener) {
            currentFragment = currentFragment.parentFragment
        }
        (currentFragment as? ChatEventListener ?: page.activity as? ChatEventListener)?.let {
            (it::onChatEvent)(event)
        }
    }
}
