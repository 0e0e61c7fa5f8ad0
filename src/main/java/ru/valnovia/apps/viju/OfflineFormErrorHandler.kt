/*
 * Error callback that ignores the throwable and passes FailedSendMapper to j on the given form.
 */
package ru.valnovia.apps.viju

import ru.usedesk.chat_gui.chat.offlineform.a

class OfflineFormErrorHandler(private val form: a) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        form.j(FailedSendMapper)
    }
}
