package ru.valnovia.apps.viju

import androidx.fragment.app.Fragment
import ru.usedesk.chat_gui.chat.messages.MessagesPage

/**
 * Routes a PairEvent from the messages page to the nearest ancestor fragment that implements
 * PairCallback, falling back to the hosting activity. If neither implements it, the event is
 * dropped.
 */
class MessageSentHandler(private val page: MessagesPage) : (PairEvent) -> Unit {
    override fun invoke(event: PairEvent) {
        var parent: Fragment? = page.parentFragment
        while (parent != null && parent !is PairCallback) {
            parent = parent.parentFragment
        }
        val pairCallback = parent as? PairCallback ?: page.activity as? PairCallback
        pairCallback?.onPair(event.first, event.second)
    }
}
