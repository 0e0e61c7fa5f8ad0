package ru.valnovia.apps.viju

import ru.usedesk.chat_gui.chat.offlineform.a.a_2
import ru.usedesk.chat_gui.chat.offlineform.a.b

/**
 * Marks the offline form model as sent successfully.
 */
object OfflineFormSentReducer : OneArgFunction<a_2, a_2> {

    override fun invoke(state: a_2): a_2 =
        a_2.a(state, b.SENT_SUCCESSFULLY, null, null, null, false, 30)
}
