package ru.valnovia.apps.viju

import io.reactivex.rxjava3.functions.Consumer
import ru.usedesk.chat_gui.chat.offlineform.a
import ru.usedesk.chat_sdk.entity.UsedeskOfflineForm

/**
 * Sends the offline form with the name, e-mail and message given through the form's chat once the
 * form's options come: the form is then marked sent (OfflineFormSentReducer), or failed
 * (OfflineFormErrorHandler) when the chat refuses it or there is no chat.
 */
class OfflineFormRequest(
    private val name: String?,
    private val email: String?,
    private val message: String?,
    private val offlineForm: a,
) : Consumer<OfflineFormOptions?> {
    override fun accept(options: OfflineFormOptions?) {
        try {
            val chat = offlineForm.chat ?: throw IllegalStateException("The offline form has no chat")
            chat.send(UsedeskOfflineForm(name, email, message))
            offlineForm.j(OfflineFormSentReducer)
        } catch (e: Exception) {
            OfflineFormErrorHandler(offlineForm).invoke(e)
        }
    }
}
