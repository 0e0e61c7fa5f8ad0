package ru.valnovia.apps.viju

import ru.usedesk.chat_gui.chat.offlineform.a

/**
 * Puts the offline form back to not sent, as it is once the user has seen how its sending ended.
 */
class OfflineFormStateUpdate : (a.a_2) -> a.a_2 {
    override fun invoke(model: a.a_2): a.a_2 = model.copy(status = a.b.DEFAULT)

    companion object {
        @JvmField
        val instance = OfflineFormStateUpdate()
    }
}
